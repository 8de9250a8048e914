package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The resource is in a state that conflicts with the request, such as a name already taken.
 */
public class ConflictException private constructor(builder: Builder) : DataBrewException(builder.message) {
    /**
     * The message goes to DataBrewException. correctErrors changes nothing, since no member is
     * required.
     */
    @SdkDsl
    class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = this
    }
}
