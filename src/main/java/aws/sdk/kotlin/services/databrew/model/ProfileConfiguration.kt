/*
 * Describes what a profile job computes: per-column statistics, dataset-wide statistics, entity
 * detection and which columns to profile. Values flow one way, from a mutable Builder filled in a
 * DSL block into read-only properties set at construction, and every member may be null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * What a profile job computes.
 */
public class ProfileConfiguration private constructor(builder: Builder) {
    public val columnStatisticsConfigurations: List<ColumnStatisticsConfiguration>? = builder.columnStatisticsConfigurations
    public val datasetStatisticsConfiguration: StatisticsConfiguration? = builder.datasetStatisticsConfiguration
    public val entityDetectorConfiguration: EntityDetectorConfiguration? = builder.entityDetectorConfiguration
    /**
     * Null leaves the column choice unset; it is not the same as an empty list.
     */
    public val profileColumns: List<ColumnSelector>? = builder.profileColumns

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ProfileConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var columnStatisticsConfigurations: List<ColumnStatisticsConfiguration>? = null
        public var datasetStatisticsConfiguration: StatisticsConfiguration? = null
        public var entityDetectorConfiguration: EntityDetectorConfiguration? = null
        public var profileColumns: List<ColumnSelector>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProfileConfiguration = ProfileConfiguration(this)

        /**
         * No member is required, so there is nothing to fill in and the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
