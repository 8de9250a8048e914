/*
 * Hands the Builder's optional message to the DataBrewException constructor at build. It has no
 * companion invoke, so code in the module creates it through Builder and build directly.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input fails the service's checks.
 */
public class ValidationException private constructor(builder: Builder) : DataBrewException(builder.message) {
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = this
    }
}
