/*
 * Maps nine wire strings for output compression to singleton objects and back, through each
 * object's value and the companion fromValue; a string it does not list is kept in SdkUnknown, not
 * rejected.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The compression of a job's output files.
 */
public sealed class CompressionFormat {
    public abstract val value: kotlin.String

    public object Gzip : CompressionFormat() {
        override val value: kotlin.String = "GZIP"
    }

    public object Lz4 : CompressionFormat() {
        override val value: kotlin.String = "LZ4"
    }

    public object Snappy : CompressionFormat() {
        override val value: kotlin.String = "SNAPPY"
    }

    public object Bzip2 : CompressionFormat() {
        override val value: kotlin.String = "BZIP2"
    }

    public object Deflate : CompressionFormat() {
        override val value: kotlin.String = "DEFLATE"
    }

    public object Lzo : CompressionFormat() {
        override val value: kotlin.String = "LZO"
    }

    public object Brotli : CompressionFormat() {
        override val value: kotlin.String = "BROTLI"
    }

    public object Zstd : CompressionFormat() {
        override val value: kotlin.String = "ZSTD"
    }

    public object Zlib : CompressionFormat() {
        override val value: kotlin.String = "ZLIB"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : CompressionFormat()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "GZIP" gives Gzip but "gzip" gives
         * SdkUnknown("gzip"). Known values are singletons, while SdkUnknown is a data class
         * compared by its string, so an SdkUnknown("GZIP") built by hand is not equal to Gzip.
         */
        public fun fromValue(value: kotlin.String): CompressionFormat = when (value) {
            "GZIP" -> Gzip
            "LZ4" -> Lz4
            "SNAPPY" -> Snappy
            "BZIP2" -> Bzip2
            "DEFLATE" -> Deflate
            "LZO" -> Lzo
            "BROTLI" -> Brotli
            "ZSTD" -> Zstd
            "ZLIB" -> Zlib
            else -> SdkUnknown(value)
        }
    }
}
