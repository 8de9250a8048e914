/*
 * Holds the project name that DeleteProject returns, null when absent. The companion's invoke runs
 * the block on a fresh Builder and builds; correctErrors returns the builder unchanged, as nothing
 * is required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of DeleteProject: the name of the project that was deleted.
 */
public class DeleteProjectResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteProjectResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteProjectResponse = DeleteProjectResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
