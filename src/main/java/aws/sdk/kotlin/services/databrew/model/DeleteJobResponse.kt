/*
 * Holds the job name that DeleteJob returns, null when absent. The companion's invoke runs the
 * block on a fresh Builder and builds; correctErrors returns the builder unchanged, as nothing is
 * required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of DeleteJob: the name of the job that was deleted.
 */
public class DeleteJobResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteJobResponse = DeleteJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
