/*
 * Models a closed set of comparison kinds as singleton objects, each holding its wire string in
 * value, plus SdkUnknown for any other string. fromValue maps a string back to its matching
 * object.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * How a rule's threshold is compared.
 */
public sealed class ThresholdType {
    public abstract val value: kotlin.String

    public object GreaterThanOrEqual : ThresholdType() {
        override val value: kotlin.String = "GREATER_THAN_OR_EQUAL"
    }

    public object LessThanOrEqual : ThresholdType() {
        override val value: kotlin.String = "LESS_THAN_OR_EQUAL"
    }

    public object GreaterThan : ThresholdType() {
        override val value: kotlin.String = "GREATER_THAN"
    }

    public object LessThan : ThresholdType() {
        override val value: kotlin.String = "LESS_THAN"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ThresholdType()

    public companion object {
        /**
         * Matching is exact and case-sensitive. "GREATER_THAN" gives GreaterThan, while
         * "greater_than" becomes SdkUnknown("greater_than"), whose value keeps the input so it can
         * be written back unchanged.
         */
        public fun fromValue(value: kotlin.String): ThresholdType = when (value) {
            "GREATER_THAN_OR_EQUAL" -> GreaterThanOrEqual
            "LESS_THAN_OR_EQUAL" -> LessThanOrEqual
            "GREATER_THAN" -> GreaterThan
            "LESS_THAN" -> LessThan
            else -> SdkUnknown(value)
        }
    }
}
