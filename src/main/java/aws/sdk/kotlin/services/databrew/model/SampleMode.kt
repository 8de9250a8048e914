package aws.sdk.kotlin.services.databrew.model

/**
 * Whether a profile job reads the whole dataset or some rows.
 */
public sealed class SampleMode {
    public abstract val value: kotlin.String

    public object FullDataset : SampleMode() {
        override val value: kotlin.String = "FULL_DATASET"
    }

    public object CustomRows : SampleMode() {
        override val value: kotlin.String = "CUSTOM_ROWS"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SampleMode()

    public companion object {
        /**
         * The match is exact and case-sensitive. Any other string becomes SdkUnknown rather than
         * an error.
         */
        public fun fromValue(value: kotlin.String): SampleMode = when (value) {
            "FULL_DATASET" -> FullDataset
            "CUSTOM_ROWS" -> CustomRows
            else -> SdkUnknown(value)
        }
    }
}
