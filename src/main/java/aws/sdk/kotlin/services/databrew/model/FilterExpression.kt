package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A filter over the values of a parameter.
 */
public class FilterExpression private constructor(builder: Builder) {
    /**
     * Required: build throws IllegalArgumentException when expression is unset; the same holds for
     * valuesMap below.
     */
    public val expression: String = requireNotNull(builder.expression) { "A non-null value must be provided for expression" }
    public val valuesMap: Map<String, String> = requireNotNull(builder.valuesMap) { "A non-null value must be provided for valuesMap" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): FilterExpression = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var expression: String? = null
        public var valuesMap: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FilterExpression = FilterExpression(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Each member is filled only if it is null, so a value the caller set is never
            // replaced.
            if (expression == null) expression = ""
            if (valuesMap == null) valuesMap = emptyMap()
            return this
        }
    }
}
