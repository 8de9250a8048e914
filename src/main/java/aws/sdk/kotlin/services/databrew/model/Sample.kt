package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The sample of a dataset that a project works on.
 */
public class Sample private constructor(builder: Builder) {
    /**
     * size may stay null. type is required.
     */
    public val size: Int? = builder.size
    public val type: SampleType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Sample = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var size: Int? = null
        public var type: SampleType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Sample = Sample(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // type is a sealed value, so the placeholder is an SdkUnknown carrying marker text. It
            // is never one of FirstN, LastN or Random.
            if (type == null) type = SampleType.SdkUnknown("no value was set")
            return this
        }
    }
}
