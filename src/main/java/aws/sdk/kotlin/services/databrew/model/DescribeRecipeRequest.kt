/*
 * Holds the two optional inputs of a recipe description. The companion invoke runs a caller block
 * on a fresh Builder and then builds, copying each value into a read-only property.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeRecipe: the recipe and, if set, the version of it to describe.
 */
public class DescribeRecipeRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    /**
     * Null when the builder left it unset; this class adds no default of its own.
     */
    public val recipeVersion: String? = builder.recipeVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeRecipeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null
        public var recipeVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeRecipeRequest = DescribeRecipeRequest(this)
    }
}
