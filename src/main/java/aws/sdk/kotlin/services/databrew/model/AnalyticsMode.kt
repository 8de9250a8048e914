/*
 * Maps the wire strings ENABLE and DISABLE to two singleton objects, keeping any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * Whether a session action computes analytics.
 */
public sealed class AnalyticsMode {
    public abstract val value: kotlin.String

    public object Enable : AnalyticsMode() {
        override val value: kotlin.String = "ENABLE"
    }

    public object Disable : AnalyticsMode() {
        override val value: kotlin.String = "DISABLE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AnalyticsMode()

    public companion object {
        /**
         * Matching is exact, so "enable" gives SdkUnknown("enable"); for any input x,
         * fromValue(x).value equals x.
         */
        public fun fromValue(value: kotlin.String): AnalyticsMode = when (value) {
            "ENABLE" -> Enable
            "DISABLE" -> Disable
            else -> SdkUnknown(value)
        }
    }
}
