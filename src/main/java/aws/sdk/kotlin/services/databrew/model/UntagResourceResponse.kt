/*
 * Carries no data. The companion invoke applies the caller's block to an empty Builder and builds
 * the memberless result.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of UntagResource, which has no members.
 */
public class UntagResourceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UntagResourceResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)

        /**
         * No member is required, so the builder returns itself untouched.
         */
        internal fun correctErrors(): Builder = this
    }
}
