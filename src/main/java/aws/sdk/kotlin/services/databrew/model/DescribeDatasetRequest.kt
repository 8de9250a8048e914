/*
 * Carries the dataset name for a DescribeDataset call. The name is nullable and not checked when
 * built, and, unlike the response builders, this Builder has no correctErrors step.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeDataset: the name of the dataset to describe.
 */
public class DescribeDatasetRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeDatasetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeDatasetRequest = DescribeDatasetRequest(this)
    }
}
