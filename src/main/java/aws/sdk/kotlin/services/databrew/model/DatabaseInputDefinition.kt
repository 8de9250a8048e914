package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A database table or query that a dataset reads over a connection.
 */
public class DatabaseInputDefinition private constructor(builder: Builder) {
    public val databaseTableName: String? = builder.databaseTableName
    /**
     * Only glueConnectionName is required; build throws IllegalArgumentException if it is null.
     * databaseTableName and queryString are both optional.
     */
    public val glueConnectionName: String = requireNotNull(builder.glueConnectionName) { "A non-null value must be provided for glueConnectionName" }
    public val queryString: String? = builder.queryString
    public val tempDirectory: S3Location? = builder.tempDirectory

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatabaseInputDefinition = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var databaseTableName: String? = null
        public var glueConnectionName: String? = null
        public var queryString: String? = null
        public var tempDirectory: S3Location? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatabaseInputDefinition = DatabaseInputDefinition(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // A name already set is kept; only null is replaced.
            if (glueConnectionName == null) glueConnectionName = ""
            return this
        }
    }
}
