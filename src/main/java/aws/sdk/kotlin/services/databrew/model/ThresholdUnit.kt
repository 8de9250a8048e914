package aws.sdk.kotlin.services.databrew.model

/**
 * The unit of a rule's threshold.
 */
public sealed class ThresholdUnit {
    public abstract val value: kotlin.String

    public object Count : ThresholdUnit() {
        override val value: kotlin.String = "COUNT"
    }

    public object Percentage : ThresholdUnit() {
        override val value: kotlin.String = "PERCENTAGE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ThresholdUnit()

    public companion object {
        /**
         * Matches the wire string exactly; an unrecognised one, such as "percent", becomes
         * SdkUnknown("percent") rather than throwing.
         */
        public fun fromValue(value: kotlin.String): ThresholdUnit = when (value) {
            "COUNT" -> Count
            "PERCENTAGE" -> Percentage
            else -> SdkUnknown(value)
        }
    }
}
