package aws.sdk.kotlin.services.databrew.model

/**
 * How a ruleset is validated.
 */
public sealed class ValidationMode {
    public abstract val value: kotlin.String

    public object CheckAll : ValidationMode() {
        override val value: kotlin.String = "CHECK_ALL"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ValidationMode()

    public companion object {
        /**
         * Only "CHECK_ALL" is known; any other string, including a different case, becomes
         * SdkUnknown holding it.
         */
        public fun fromValue(value: kotlin.String): ValidationMode = when (value) {
            "CHECK_ALL" -> CheckAll
            else -> SdkUnknown(value)
        }
    }
}
