/*
 * Describes one path parameter, with name and type required and createColumn a plain Boolean that
 * defaults to false. The companion's invoke builds through the Builder, and the constructor
 * rejects a null name or type with IllegalArgumentException, checking name first because it is
 * declared first.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A parameter in a dataset's S3 path.
 */
public class DatasetParameter private constructor(builder: Builder) {
    public val createColumn: Boolean = builder.createColumn
    public val datetimeOptions: DatetimeOptions? = builder.datetimeOptions
    public val filter: FilterExpression? = builder.filter
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val type: ParameterType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatasetParameter = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createColumn: Boolean = false
        public var datetimeOptions: DatetimeOptions? = null
        public var filter: FilterExpression? = null
        public var name: String? = null
        public var type: ParameterType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatasetParameter = DatasetParameter(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            // Unlike the string member, type takes an SdkUnknown value carrying this text, so a
            // built parameter whose type was never set holds an unknown type instead of failing
            // the requireNotNull check.
            if (type == null) type = ParameterType.SdkUnknown("no value was set")
            return this
        }
    }
}
