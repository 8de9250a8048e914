package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The statistics that an entity detector may compute.
 */
public class AllowedStatistics private constructor(builder: Builder) {
    /**
     * Required. build throws IllegalArgumentException when statistics is null, but an empty list
     * is accepted.
     */
    public val statistics: List<String> = requireNotNull(builder.statistics) { "A non-null value must be provided for statistics" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AllowedStatistics = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var statistics: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AllowedStatistics = AllowedStatistics(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // An empty list is the placeholder, so a corrected builder always builds.
            if (statistics == null) statistics = emptyList()
            return this
        }
    }
}
