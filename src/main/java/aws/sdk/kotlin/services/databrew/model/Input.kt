/*
 * Describes a dataset's source as four optional parts: a Data Catalog definition, a database
 * definition, a metadata record and an S3 location. Build copies each reference. None is required,
 * and nothing checks how many are given.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where the data of a dataset comes from.
 */
public class Input private constructor(builder: Builder) {
    public val dataCatalogInputDefinition: DataCatalogInputDefinition? = builder.dataCatalogInputDefinition
    public val databaseInputDefinition: DatabaseInputDefinition? = builder.databaseInputDefinition
    public val metadata: Metadata? = builder.metadata
    /**
     * Uses the same S3Location type that Output uses for where it writes.
     */
    public val s3InputDefinition: S3Location? = builder.s3InputDefinition

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Input = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var dataCatalogInputDefinition: DataCatalogInputDefinition? = null
        public var databaseInputDefinition: DatabaseInputDefinition? = null
        public var metadata: Metadata? = null
        public var s3InputDefinition: S3Location? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Input = Input(this)

        internal fun correctErrors(): Builder = this
    }
}
