/*
 * Holds the target resource ARN and the list of tag keys for an UntagResource call, both read from
 * the Builder when build runs. Neither member is checked for null, so an empty Builder still
 * yields a request.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of UntagResource: tag keys to remove from a resource.
 */
public class UntagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tagKeys: List<String>? = builder.tagKeys

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var resourceArn: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)
    }
}
