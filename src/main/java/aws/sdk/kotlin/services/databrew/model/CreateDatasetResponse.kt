/*
 * Result of CreateDataset with one nullable name, built from a builder; correctErrors has no
 * required member to fill, so it returns the builder unchanged.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of CreateDataset: the name of the dataset that was created.
 */
public class CreateDatasetResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateDatasetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDatasetResponse = CreateDatasetResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
