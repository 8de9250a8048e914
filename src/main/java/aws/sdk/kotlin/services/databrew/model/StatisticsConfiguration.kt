/*
 * Names the statistics to compute as a list of strings, alongside a list of StatisticOverride
 * entries. Both are optional and taken from the Builder when build runs. The companion invoke
 * calls build right after the caller's block has filled a new Builder.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The statistics to compute, and overrides of their parameters.
 */
public class StatisticsConfiguration private constructor(builder: Builder) {
    public val includedStatistics: List<String>? = builder.includedStatistics
    public val overrides: List<StatisticOverride>? = builder.overrides

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StatisticsConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var includedStatistics: List<String>? = null
        public var overrides: List<StatisticOverride>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StatisticsConfiguration = StatisticsConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
