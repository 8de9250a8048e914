package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One step of a recipe: an action and the conditions it applies under.
 */
public class RecipeStep private constructor(builder: Builder) {
    /**
     * action is required. A step built without one throws IllegalArgumentException here.
     */
    public val action: RecipeAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }
    public val conditionExpressions: List<ConditionExpression>? = builder.conditionExpressions

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RecipeStep = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var action: RecipeAction? = null
        public var conditionExpressions: List<ConditionExpression>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RecipeStep = RecipeStep(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // The nested action is built from a corrected builder, so its required operation is
            // filled first. Without that, this line would throw.
            if (action == null) action = RecipeAction.Builder().correctErrors().build()
            return this
        }
    }
}
