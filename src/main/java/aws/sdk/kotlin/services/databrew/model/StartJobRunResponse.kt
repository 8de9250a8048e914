/*
 * Holds the output of StartJobRun, the id of the new run, copied from a Builder filled in a DSL
 * block.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of StartJobRun: the id of the new run.
 */
public class StartJobRunResponse private constructor(builder: Builder) {
    /**
     * Null when no run id was given.
     */
    public val runId: String? = builder.runId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartJobRunResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var runId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartJobRunResponse = StartJobRunResponse(this)

        /**
         * Nothing is required, so the builder comes back unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
