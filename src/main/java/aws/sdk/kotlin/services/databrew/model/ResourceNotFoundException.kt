/*
 * Defines the error for a request that names a resource that does not exist. Its Builder collects
 * an optional message, which the constructor passes to DataBrewException.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The resource that the request names does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : DataBrewException(builder.message) {
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * Nothing is required, so it returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
