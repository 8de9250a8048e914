/*
 * Describes a catalog table used as dataset input, with databaseName and tableName required and
 * catalogId and tempDirectory optional. The companion's invoke runs the block on a new Builder and
 * builds, and the constructor's requireNotNull checks turn a still-null required name into an
 * IllegalArgumentException.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A Data Catalog table that a dataset reads.
 */
public class DataCatalogInputDefinition private constructor(builder: Builder) {
    public val catalogId: String? = builder.catalogId
    /**
     * Properties initialize in declaration order, so with both names unset the exception names
     * databaseName; only null is rejected, and any string set on the builder passes.
     */
    public val databaseName: String = requireNotNull(builder.databaseName) { "A non-null value must be provided for databaseName" }
    public val tableName: String = requireNotNull(builder.tableName) { "A non-null value must be provided for tableName" }
    public val tempDirectory: S3Location? = builder.tempDirectory

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DataCatalogInputDefinition = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var catalogId: String? = null
        public var databaseName: String? = null
        public var tableName: String? = null
        public var tempDirectory: S3Location? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataCatalogInputDefinition = DataCatalogInputDefinition(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            if (databaseName == null) databaseName = ""
            if (tableName == null) tableName = ""
            return this
        }
    }
}
