/*
 * Holds the one value that CreateRecipeJob returns, a job name that is null when absent. The
 * companion's invoke runs the block on a fresh Builder and builds, and correctErrors returns the
 * same builder because nothing is required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of CreateRecipeJob: the name of the job that was created.
 */
public class CreateRecipeJobResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateRecipeJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateRecipeJobResponse = CreateRecipeJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
