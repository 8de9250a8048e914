/*
 * Describes one data quality rule: a check expression, the columns it applies to, an optional
 * threshold and a disabled flag. checkExpression and name are required, so build throws
 * IllegalArgumentException if either is null, unless correctErrors has first filled them with
 * empty strings.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A data quality rule of a ruleset.
 */
public class Rule private constructor(builder: Builder) {
    public val checkExpression: String = requireNotNull(builder.checkExpression) { "A non-null value must be provided for checkExpression" }
    public val columnSelectors: List<ColumnSelector>? = builder.columnSelectors
    /**
     * A non-null Boolean, so an unset flag reads false, taken from the builder default.
     */
    public val disabled: Boolean = builder.disabled
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val substitutionMap: Map<String, String>? = builder.substitutionMap
    public val threshold: Threshold? = builder.threshold

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Rule = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var checkExpression: String? = null
        public var columnSelectors: List<ColumnSelector>? = null
        public var disabled: Boolean = false
        public var name: String? = null
        public var substitutionMap: Map<String, String>? = null
        public var threshold: Threshold? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException from requireNotNull when checkExpression or name is
         * still null.
         */
        @PublishedApi
        internal fun build(): Rule = Rule(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Example: a builder with only name set gets checkExpression = "" here, and build then
            // succeeds.
            if (checkExpression == null) checkExpression = ""
            if (name == null) name = ""
            return this
        }
    }
}
