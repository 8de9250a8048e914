/*
 * Describes a catalog table that a recipe job writes: databaseName and tableName must be set,
 * overwrite always has a value, and the other members may be null. Building goes through the
 * companion's invoke, and the constructor throws IllegalArgumentException when a required name is
 * still null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A Data Catalog table that a recipe job writes.
 */
public class DataCatalogOutput private constructor(builder: Builder) {
    public val catalogId: String? = builder.catalogId
    /**
     * databaseName is checked before tableName, so with both unset the message names databaseName,
     * and tableName is never reached.
     */
    public val databaseName: String = requireNotNull(builder.databaseName) { "A non-null value must be provided for databaseName" }
    public val databaseOptions: DatabaseTableOutputOptions? = builder.databaseOptions
    public val overwrite: Boolean = builder.overwrite
    public val s3Options: S3TableOutputOptions? = builder.s3Options
    public val tableName: String = requireNotNull(builder.tableName) { "A non-null value must be provided for tableName" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DataCatalogOutput = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var catalogId: String? = null
        public var databaseName: String? = null
        public var databaseOptions: DatabaseTableOutputOptions? = null
        /**
         * Defaults to false and is never null, so an overwrite left unset cannot be told apart
         * from an explicit false once built.
         */
        public var overwrite: Boolean = false
        public var s3Options: S3TableOutputOptions? = null
        public var tableName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataCatalogOutput = DataCatalogOutput(this)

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
