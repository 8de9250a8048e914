/*
 * Carries the description, name and step list for a recipe update, and every field may stay null
 * because build checks nothing. Instances come from the companion invoke or from copy, which run a
 * lambda on a Builder and then call build. equals and hashCode compare all three fields by value.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateRecipeRequest private constructor(builder: Builder) {
    /**
     * A description of the recipe.
     */
    public val description: String? = builder.description
    /**
     * The name of the recipe to be updated.
     */
    public val name: String? = builder.name
    /**
     * One or more steps to be performed by the recipe. Each step consists of an action, and the conditions under
     * which the action should succeed.
     */
    public val steps: List<RecipeStep>? = builder.steps

    override fun toString(): String = buildString {
        append("UpdateRecipeRequest(")
        append("description=$description,")
        append("name=$name,")
        append("steps=$steps)")
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, using 0 for null. For example,
        // with all three null the result is 0, and with only steps set it equals steps.hashCode().
        var result = description?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (steps?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateRecipeRequest

        if (description != other.description) return false
        if (name != other.name) return false
        // The lists match through List.equals, which needs the same size and pairwise-equal
        // elements in the same order.
        if (steps != other.steps) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateRecipeRequest = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateRecipeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var description: String? = null
        public var name: String? = null
        public var steps: List<RecipeStep>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateRecipeRequest) : this() {
            // Copies every field from the existing request so that copy changes only what its
            // block sets.
            this.description = x.description
            this.name = x.name
            this.steps = x.steps
        }

        @PublishedApi
        internal fun build(): UpdateRecipeRequest = UpdateRecipeRequest(this)

        /**
         * Returns the builder unchanged, because build here accepts null in every field.
         */
        internal fun correctErrors(): Builder = this
    }
}
