/*
 * Holds the one optional setting for writing CSV output. The companion's invoke fills a fresh
 * Builder through the block and builds; correctErrors has nothing to repair and returns the same
 * builder.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a CSV output is written.
 */
public class CsvOutputOptions private constructor(builder: Builder) {
    public val delimiter: String? = builder.delimiter

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CsvOutputOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var delimiter: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CsvOutputOptions = CsvOutputOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
