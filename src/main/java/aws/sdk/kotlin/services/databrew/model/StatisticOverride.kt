/*
 * Pairs a statistic name with a map of string parameters, both optional and read from the Builder
 * at build. Code outside the module creates instances through the companion invoke, because the
 * constructor is private and the Builder's constructor and build are internal.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Parameters that override how one statistic is computed.
 */
public class StatisticOverride private constructor(builder: Builder) {
    /**
     * Holds the very Map the Builder held, not a copy of it.
     */
    public val parameters: Map<String, String>? = builder.parameters
    public val statistic: String? = builder.statistic

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StatisticOverride = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var parameters: Map<String, String>? = null
        public var statistic: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StatisticOverride = StatisticOverride(this)

        internal fun correctErrors(): Builder = this
    }
}
