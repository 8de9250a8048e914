/*
 * Groups the per-format reading settings, with one optional member each for CSV, Excel and JSON.
 * The companion invoke fills a Builder from a block, and build copies the three references.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How the input of a dataset is read, by format.
 */
public class FormatOptions private constructor(builder: Builder) {
    public val csv: CsvOptions? = builder.csv
    public val excel: ExcelOptions? = builder.excel
    /**
     * Build does not check how many of the three are set: none, one or all may be present
     * together.
     */
    public val json: JsonOptions? = builder.json

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): FormatOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var csv: CsvOptions? = null
        public var excel: ExcelOptions? = null
        public var json: JsonOptions? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FormatOptions = FormatOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
