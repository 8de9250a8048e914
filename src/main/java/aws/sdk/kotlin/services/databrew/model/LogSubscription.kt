/*
 * Maps the strings "ENABLE" and "DISABLE" to the Enable and Disable singletons, and any other
 * string to SdkUnknown, which keeps the text as its value.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * Whether a job logs to CloudWatch.
 */
public sealed class LogSubscription {
    public abstract val value: kotlin.String

    public object Enable : LogSubscription() {
        override val value: kotlin.String = "ENABLE"
    }

    public object Disable : LogSubscription() {
        override val value: kotlin.String = "DISABLE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LogSubscription()

    public companion object {
        /**
         * Comparison is exact, so "enable" yields SdkUnknown("enable"), not Enable.
         */
        public fun fromValue(value: kotlin.String): LogSubscription = when (value) {
            "ENABLE" -> Enable
            "DISABLE" -> Disable
            else -> SdkUnknown(value)
        }
    }
}
