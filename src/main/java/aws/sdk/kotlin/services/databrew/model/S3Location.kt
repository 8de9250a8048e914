package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An S3 bucket and key.
 */
public class S3Location private constructor(builder: Builder) {
    /**
     * bucket is required, and build throws IllegalArgumentException while it is null. bucketOwner
     * and key may stay null.
     */
    public val bucket: String = requireNotNull(builder.bucket) { "A non-null value must be provided for bucket" }
    public val bucketOwner: String? = builder.bucketOwner
    public val key: String? = builder.key

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): S3Location = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var bucket: String? = null
        public var bucketOwner: String? = null
        public var key: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3Location = S3Location(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Only a null bucket is replaced. key and bucketOwner are left as they are.
            if (bucket == null) bucket = ""
            return this
        }
    }
}
