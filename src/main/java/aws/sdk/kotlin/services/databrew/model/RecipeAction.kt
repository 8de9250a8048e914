package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The action of a recipe step and its parameters.
 */
public class RecipeAction private constructor(builder: Builder) {
    /**
     * This is the only required member. build throws IllegalArgumentException with this message
     * while operation is null.
     */
    public val operation: String = requireNotNull(builder.operation) { "A non-null value must be provided for operation" }
    public val parameters: Map<String, String>? = builder.parameters

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RecipeAction = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var operation: String? = null
        public var parameters: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RecipeAction = RecipeAction(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Only null is replaced. A value that is already set is left as it is.
            if (operation == null) operation = ""
            return this
        }
    }
}
