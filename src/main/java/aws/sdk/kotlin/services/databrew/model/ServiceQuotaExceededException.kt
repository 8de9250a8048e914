/*
 * Defines the error for a request that would exceed a service quota. Its Builder keeps an optional
 * message, which the constructor passes to DataBrewException.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A quota of the service would be exceeded.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : DataBrewException(builder.message) {
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        /**
         * Returns the builder as is, since message may be null.
         */
        internal fun correctErrors(): Builder = this
    }
}
