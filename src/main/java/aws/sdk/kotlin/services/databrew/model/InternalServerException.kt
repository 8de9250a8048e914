/*
 * An exception type whose only data is an optional message, which its Builder passes to the
 * DataBrewException constructor when build runs.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service failed to process the request.
 */
public class InternalServerException private constructor(builder: Builder) : DataBrewException(builder.message) {
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Returns the builder unchanged; message may stay null.
         */
        internal fun correctErrors(): Builder = this
    }
}
