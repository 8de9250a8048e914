/*
 * Holds the per-format write settings of an output, here only CSV options. A DSL block fills a
 * Builder, and build copies csv into the read-only instance.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How an output is written, by format.
 */
public class OutputFormatOptions private constructor(builder: Builder) {
    public val csv: CsvOutputOptions? = builder.csv

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): OutputFormatOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var csv: CsvOutputOptions? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OutputFormatOptions = OutputFormatOptions(this)

        /**
         * Returns the builder unchanged, since no member here is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
