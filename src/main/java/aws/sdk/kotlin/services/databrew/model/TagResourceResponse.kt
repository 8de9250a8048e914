/*
 * Has no members. The companion invoke runs the caller's block on an empty Builder and builds an
 * instance that carries no data.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of TagResource, which has no members.
 */
public class TagResourceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TagResourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceResponse = TagResourceResponse(this)

        /**
         * With nothing to correct, the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
