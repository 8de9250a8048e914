/*
 * Carries the input of PublishRecipe, a recipe name and an optional description, built from a DSL
 * block into read-only fields.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of PublishRecipe: the recipe to publish as a new version.
 */
public class PublishRecipeRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    /**
     * Nullable here, so build does not catch an unset name.
     */
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PublishRecipeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var description: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Builds without any check; this request builder has no correctErrors step.
         */
        @PublishedApi
        internal fun build(): PublishRecipeRequest = PublishRecipeRequest(this)
    }
}
