package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A recipe and the version of it to use.
 */
public class RecipeReference private constructor(builder: Builder) {
    /**
     * name is required, and build throws IllegalArgumentException while it is null. recipeVersion
     * may stay null.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val recipeVersion: String? = builder.recipeVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RecipeReference = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null
        public var recipeVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RecipeReference = RecipeReference(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Only a null name is replaced. recipeVersion is left untouched.
            if (name == null) name = ""
            return this
        }
    }
}
