/*
 * Holds the inputs for one page of recipes: page size, paging token and an optional recipe
 * version. The companion invoke fills a Builder from a block, and build copies the three values.
 * Unset ones remain null, and none is validated here.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of ListRecipes: one page of the recipes.
 */
public class ListRecipesRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val recipeVersion: String? = builder.recipeVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListRecipesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var recipeVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRecipesRequest = ListRecipesRequest(this)
    }
}
