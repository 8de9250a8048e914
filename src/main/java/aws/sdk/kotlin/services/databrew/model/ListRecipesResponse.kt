package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of ListRecipes: one page of recipes, and the token of the next page if there is one.
 */
public class ListRecipesResponse private constructor(builder: Builder) {
    /**
     * Null means this was the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * Null when absent, distinct from an empty page.
     */
    public val recipes: List<Recipe>? = builder.recipes

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListRecipesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var nextToken: String? = null
        public var recipes: List<Recipe>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRecipesResponse = ListRecipesResponse(this)

        /**
         * Nothing is required; returns the same builder.
         */
        internal fun correctErrors(): Builder = this
    }
}
