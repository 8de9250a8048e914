/*
 * Holds three optional values for reading an Excel input: a header-row flag and two sheet lists,
 * one of indexes and one of names. Build copies each value as set and leaves unset ones null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How an Excel input is read.
 */
public class ExcelOptions private constructor(builder: Builder) {
    public val headerRow: Boolean? = builder.headerRow
    public val sheetIndexes: List<Int>? = builder.sheetIndexes
    public val sheetNames: List<String>? = builder.sheetNames

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ExcelOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var headerRow: Boolean? = null
        public var sheetIndexes: List<Int>? = null
        public var sheetNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExcelOptions = ExcelOptions(this)

        /**
         * Returns the builder as is; no member needs a placeholder.
         */
        internal fun correctErrors(): Builder = this
    }
}
