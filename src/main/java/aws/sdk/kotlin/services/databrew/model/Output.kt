/*
 * Holds the settings of one output as seven optional members: compression, format and its options,
 * an S3 location, a file count, an overwrite flag and partition columns. The companion invoke
 * fills a Builder from a block, and build copies each value. Nothing is required or cross-checked.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An S3 location that a recipe job writes, and how.
 */
public class Output private constructor(builder: Builder) {
    public val compressionFormat: CompressionFormat? = builder.compressionFormat
    public val format: OutputFormat? = builder.format
    public val formatOptions: OutputFormatOptions? = builder.formatOptions
    public val location: S3Location? = builder.location
    /**
     * Nullable, unlike FilesLimit.maxFiles, so leaving it unset gives null rather than 0.
     */
    public val maxOutputFiles: Int? = builder.maxOutputFiles
    public val overwrite: Boolean? = builder.overwrite
    public val partitionColumns: List<String>? = builder.partitionColumns

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Output = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var compressionFormat: CompressionFormat? = null
        public var format: OutputFormat? = null
        public var formatOptions: OutputFormatOptions? = null
        public var location: S3Location? = null
        public var maxOutputFiles: Int? = null
        public var overwrite: Boolean? = null
        public var partitionColumns: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Output = Output(this)

        internal fun correctErrors(): Builder = this
    }
}
