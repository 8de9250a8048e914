package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a Data Catalog output's data is stored in S3.
 */
public class S3TableOutputOptions private constructor(builder: Builder) {
    /**
     * location is the only member and it is required. Building without it throws
     * IllegalArgumentException.
     */
    public val location: S3Location = requireNotNull(builder.location) { "A non-null value must be provided for location" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): S3TableOutputOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var location: S3Location? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3TableOutputOptions = S3TableOutputOptions(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // The nested location is built from a corrected S3Location builder, which fills bucket
            // first so this build cannot throw.
            if (location == null) location = S3Location.Builder().correctErrors().build()
            return this
        }
    }
}
