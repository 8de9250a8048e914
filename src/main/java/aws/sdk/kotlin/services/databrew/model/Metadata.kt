/*
 * Holds one optional source ARN string. The companion invoke runs a caller block on a new Builder,
 * and build copies the value as is, so it stays null when the block does not set it.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where the data of a dataset was first registered.
 */
public class Metadata private constructor(builder: Builder) {
    public val sourceArn: String? = builder.sourceArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Metadata = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var sourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Metadata = Metadata(this)

        internal fun correctErrors(): Builder = this
    }
}
