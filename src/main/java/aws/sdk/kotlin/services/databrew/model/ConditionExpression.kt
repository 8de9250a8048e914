package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A condition that a recipe step's action applies under.
 */
public class ConditionExpression private constructor(builder: Builder) {
    /**
     * condition and targetColumn are required: build throws IllegalArgumentException if either is
     * null. value may stay null.
     */
    public val condition: String = requireNotNull(builder.condition) { "A non-null value must be provided for condition" }
    public val targetColumn: String = requireNotNull(builder.targetColumn) { "A non-null value must be provided for targetColumn" }
    public val value: String? = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ConditionExpression = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var condition: String? = null
        public var targetColumn: String? = null
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConditionExpression = ConditionExpression(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // A corrected object can't be told apart from one whose condition and targetColumn
            // were set to "" on purpose.
            if (condition == null) condition = ""
            if (targetColumn == null) targetColumn = ""
            return this
        }
    }
}
