/*
 * Pairs optional column selectors with optional statistics settings, read from the builder when
 * build runs; the companion invoke is the public way to make one.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The statistics to compute on the selected columns.
 */
public class ColumnStatisticsConfiguration private constructor(builder: Builder) {
    public val selectors: List<ColumnSelector>? = builder.selectors
    public val statistics: StatisticsConfiguration? = builder.statistics

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ColumnStatisticsConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var selectors: List<ColumnSelector>? = null
        public var statistics: StatisticsConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ColumnStatisticsConfiguration = ColumnStatisticsConfiguration(this)

        /**
         * With no required member there is nothing to fill in, so the builder comes back
         * unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
