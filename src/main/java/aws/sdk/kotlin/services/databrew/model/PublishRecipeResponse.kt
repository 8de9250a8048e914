/*
 * Holds the output of PublishRecipe, the published recipe's name, copied from a Builder filled in
 * a DSL block.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of PublishRecipe: the name of the recipe that was published.
 */
public class PublishRecipeResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PublishRecipeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PublishRecipeResponse = PublishRecipeResponse(this)

        /**
         * Has no required member to fill, so it only returns this builder.
         */
        internal fun correctErrors(): Builder = this
    }
}
