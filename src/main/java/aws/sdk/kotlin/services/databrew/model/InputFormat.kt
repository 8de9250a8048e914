/*
 * Maps the wire strings for a dataset's file format to singleton cases of a sealed class, with
 * SdkUnknown holding any string that matches none. Each known case's value is the exact string
 * that fromValue matches to it.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The format of a dataset's files.
 */
public sealed class InputFormat {
    public abstract val value: kotlin.String

    public object Csv : InputFormat() {
        override val value: kotlin.String = "CSV"
    }

    public object Json : InputFormat() {
        override val value: kotlin.String = "JSON"
    }

    public object Parquet : InputFormat() {
        override val value: kotlin.String = "PARQUET"
    }

    public object Excel : InputFormat() {
        override val value: kotlin.String = "EXCEL"
    }

    public object Orc : InputFormat() {
        override val value: kotlin.String = "ORC"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : InputFormat()

    public companion object {
        /**
         * Matching is exact and case-sensitive. For example, "PARQUET" gives Parquet, while
         * "parquet" falls through to SdkUnknown("parquet"), whose value still returns that text.
         */
        public fun fromValue(value: kotlin.String): InputFormat = when (value) {
            "CSV" -> Csv
            "JSON" -> Json
            "PARQUET" -> Parquet
            "EXCEL" -> Excel
            "ORC" -> Orc
            else -> SdkUnknown(value)
        }
    }
}
