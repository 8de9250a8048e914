/*
 * Carries the job name and the run id for a DescribeJobRun call. Neither is checked when built, so
 * either may be null, and unlike the response builders this Builder has no correctErrors step.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeJobRun: the job and the run of it to describe.
 */
public class DescribeJobRunRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val runId: String? = builder.runId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeJobRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null
        public var runId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeJobRunRequest = DescribeJobRunRequest(this)
    }
}
