/*
 * Names where a dataset's data lives by its wire string, with SdkUnknown for anything else;
 * fromValue and value convert in opposite directions.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * Where a dataset's data is kept.
 */
public sealed class Source {
    public abstract val value: kotlin.String

    public object S3 : Source() {
        override val value: kotlin.String = "S3"
    }

    public object DataCatalog : Source() {
        /**
         * The wire string uses a hyphen, unlike the object name.
         */
        override val value: kotlin.String = "DATA-CATALOG"
    }

    public object Database : Source() {
        override val value: kotlin.String = "DATABASE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Source()

    public companion object {
        /**
         * Exact match: "DATA-CATALOG" gives DataCatalog, but "DATA_CATALOG" gives
         * SdkUnknown("DATA_CATALOG").
         */
        public fun fromValue(value: kotlin.String): Source = when (value) {
            "S3" -> S3
            "DATA-CATALOG" -> DataCatalog
            "DATABASE" -> Database
            else -> SdkUnknown(value)
        }
    }
}
