/*
 * Carries a described recipe's metadata, steps and tags as nullable read-only values, copied once
 * from a Builder when the object is built. Callers fill the Builder inside the companion invoke
 * block. Any property left unset stays null, and build checks nothing, so a response with every
 * field null is valid.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of DescribeRecipe.
 */
public class DescribeRecipeResponse private constructor(builder: Builder) {
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    public val description: String? = builder.description
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name
    public val projectName: String? = builder.projectName
    public val publishedBy: String? = builder.publishedBy
    public val publishedDate: Instant? = builder.publishedDate
    public val recipeVersion: String? = builder.recipeVersion
    public val resourceArn: String? = builder.resourceArn
    public val steps: List<RecipeStep>? = builder.steps
    public val tags: Map<String, String>? = builder.tags

    companion object {
        /**
         * Creates a Builder, applies the block to it, then builds. Because this function is
         * inline, it calls the internal constructor and build directly, which is why both carry
         * PublishedApi.
         */
        inline operator fun invoke(block: Builder.() -> Unit): DescribeRecipeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var description: String? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var projectName: String? = null
        public var publishedBy: String? = null
        public var publishedDate: Instant? = null
        public var recipeVersion: String? = null
        public var resourceArn: String? = null
        public var steps: List<RecipeStep>? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeRecipeResponse = DescribeRecipeResponse(this)

        /**
         * Returns the same builder untouched: no member here is required, so there is nothing to
         * fill in before build.
         */
        internal fun correctErrors(): Builder = this
    }
}
