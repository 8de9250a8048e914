package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The table that a job writes, and where it stages data.
 */
public class DatabaseTableOutputOptions private constructor(builder: Builder) {
    /**
     * build throws IllegalArgumentException with this message if tableName is still null;
     * tempDirectory may be null.
     */
    public val tableName: String = requireNotNull(builder.tableName) { "A non-null value must be provided for tableName" }
    public val tempDirectory: S3Location? = builder.tempDirectory

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatabaseTableOutputOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var tableName: String? = null
        public var tempDirectory: S3Location? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatabaseTableOutputOptions = DatabaseTableOutputOptions(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // A name already set is kept; only null is replaced.
            if (tableName == null) tableName = ""
            return this
        }
    }
}
