/*
 * An error whose only member is a message, passed to the DataBrewException constructor; with the
 * constructor private, the builder's build is the only way to create one.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Access to the resource is denied.
 */
public class AccessDeniedException private constructor(builder: Builder) : DataBrewException(builder.message) {
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
