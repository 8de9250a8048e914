/*
 * Carries the optional session id and name of a StartProjectSession result, each read from the
 * Builder when build runs. The companion invoke applies the caller's block to a fresh Builder and
 * then builds it.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of StartProjectSession: the project and the id of its session.
 */
public class StartProjectSessionResponse private constructor(builder: Builder) {
    public val clientSessionId: String? = builder.clientSessionId
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartProjectSessionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var clientSessionId: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartProjectSessionResponse = StartProjectSessionResponse(this)

        /**
         * Returns the builder unchanged, because no member is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
