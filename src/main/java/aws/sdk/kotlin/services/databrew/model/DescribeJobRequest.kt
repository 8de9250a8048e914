/*
 * Carries the job name for a DescribeJob call. The name is nullable and not checked when built,
 * and, unlike the response builders, this Builder has no correctErrors step.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeJob: the name of the job to describe.
 */
public class DescribeJobRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeJobRequest = DescribeJobRequest(this)
    }
}
