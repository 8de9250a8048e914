/*
 * Carries the input of StartJobRun, the job name, built from a DSL block.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of StartJobRun: the name of the job to run.
 */
public class StartJobRunRequest private constructor(builder: Builder) {
    /**
     * Nullable, and the builder has no correctErrors, so a missing name still passes build.
     */
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartJobRunRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartJobRunRequest = StartJobRunRequest(this)
    }
}
