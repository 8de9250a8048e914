package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A database table that a recipe job writes over a connection.
 */
public class DatabaseOutput private constructor(builder: Builder) {
    public val databaseOptions: DatabaseTableOutputOptions? = builder.databaseOptions
    public val databaseOutputMode: DatabaseOutputMode? = builder.databaseOutputMode
    /**
     * build throws IllegalArgumentException with this message if glueConnectionName is still null;
     * the other two members may be null.
     */
    public val glueConnectionName: String = requireNotNull(builder.glueConnectionName) { "A non-null value must be provided for glueConnectionName" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatabaseOutput = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var databaseOptions: DatabaseTableOutputOptions? = null
        public var databaseOutputMode: DatabaseOutputMode? = null
        public var glueConnectionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatabaseOutput = DatabaseOutput(this)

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
