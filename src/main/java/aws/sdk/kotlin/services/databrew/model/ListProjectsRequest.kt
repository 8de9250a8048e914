/*
 * Holds the paging inputs of a project listing: an optional page size and the token from a
 * previous page. Build copies both as given and leaves unset ones null. This class checks neither
 * the size's range nor the token.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of ListProjects: one page of the projects.
 */
public class ListProjectsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListProjectsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProjectsRequest = ListProjectsRequest(this)
    }
}
