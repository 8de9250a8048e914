/*
 * Holds the resource ARN and tag map of a TagResource call, read from the Builder when build runs.
 * Neither member is checked for null at build, so a request with a null ARN or null tags still
 * builds.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of TagResource: tags to add to a resource.
 */
public class TagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var resourceArn: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)
    }
}
