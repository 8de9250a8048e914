/*
 * Holds the inputs for one page of a recipe's versions: the recipe name, a page size and a paging
 * token, all optional at this level. Build copies them as set, so a missing name is not caught
 * here and simply stays null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of ListRecipeVersions: one page of the published versions of a recipe.
 */
public class ListRecipeVersionsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val name: String? = builder.name
    public val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListRecipeVersionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var maxResults: Int? = null
        public var name: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRecipeVersionsRequest = ListRecipeVersionsRequest(this)
    }
}
