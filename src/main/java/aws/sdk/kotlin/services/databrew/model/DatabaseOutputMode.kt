package aws.sdk.kotlin.services.databrew.model

/**
 * How a job writes a database output.
 */
public sealed class DatabaseOutputMode {
    public abstract val value: kotlin.String

    public object NewTable : DatabaseOutputMode() {
        override val value: kotlin.String = "NEW_TABLE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DatabaseOutputMode()

    public companion object {
        /**
         * The match is exact and case-sensitive. Any other string becomes SdkUnknown and keeps its
         * text in value.
         */
        public fun fromValue(value: kotlin.String): DatabaseOutputMode = when (value) {
            "NEW_TABLE" -> NewTable
            else -> SdkUnknown(value)
        }
    }
}
