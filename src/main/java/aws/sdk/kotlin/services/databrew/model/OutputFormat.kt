/*
 * Maps each output file format to a singleton subtype that holds the fixed string the service uses
 * for it, and wraps any other string in SdkUnknown so an unrecognized format is still kept.
 * Callers read the string through value, and turn a received string back into a subtype with
 * fromValue.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The format of a job's output files.
 */
public sealed class OutputFormat {
    /**
     * The exact wire string that fromValue matches against, so any change to a value here needs
     * the same change in the when below.
     */
    public abstract val value: kotlin.String

    public object Csv : OutputFormat() {
        override val value: kotlin.String = "CSV"
    }

    public object Json : OutputFormat() {
        override val value: kotlin.String = "JSON"
    }

    public object Parquet : OutputFormat() {
        override val value: kotlin.String = "PARQUET"
    }

    public object Glueparquet : OutputFormat() {
        override val value: kotlin.String = "GLUEPARQUET"
    }

    public object Avro : OutputFormat() {
        override val value: kotlin.String = "AVRO"
    }

    public object Orc : OutputFormat() {
        override val value: kotlin.String = "ORC"
    }

    public object Xml : OutputFormat() {
        override val value: kotlin.String = "XML"
    }

    public object Tableauhyper : OutputFormat() {
        override val value: kotlin.String = "TABLEAUHYPER"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : OutputFormat()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "CSV" returns the Csv object, while "csv" returns
         * SdkUnknown("csv"), whose value is still "csv".
         */
        public fun fromValue(value: kotlin.String): OutputFormat = when (value) {
            "CSV" -> Csv
            "JSON" -> Json
            "PARQUET" -> Parquet
            "GLUEPARQUET" -> Glueparquet
            "AVRO" -> Avro
            "ORC" -> Orc
            "XML" -> Xml
            "TABLEAUHYPER" -> Tableauhyper
            else -> SdkUnknown(value)
        }
    }
}
