/*
 * Holds the two settings for reading CSV input, delimiter and headerRow, both nullable so that
 * null means the value was not set. A Builder collects them in the companion's invoke block, and
 * correctErrors returns the builder unchanged because nothing is required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a CSV input is read.
 */
public class CsvOptions private constructor(builder: Builder) {
    public val delimiter: String? = builder.delimiter
    public val headerRow: Boolean? = builder.headerRow

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CsvOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var delimiter: String? = null
        public var headerRow: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CsvOptions = CsvOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
