/*
 * Holds an optional sampling mode and sample size. Build copies both values from the Builder and
 * leaves either null when unset.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The sample of a dataset that a profile job reads.
 */
public class JobSample private constructor(builder: Builder) {
    public val mode: SampleMode? = builder.mode
    /**
     * Typed as a Long, so sizes beyond the Int range fit; this class sets no bounds on it.
     */
    public val size: Long? = builder.size

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobSample = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var mode: SampleMode? = null
        public var size: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): JobSample = JobSample(this)

        internal fun correctErrors(): Builder = this
    }
}
