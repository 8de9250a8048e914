package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of ListProjects: one page of projects, and the token of the next page if there is one.
 */
public class ListProjectsResponse private constructor(builder: Builder) {
    /**
     * Null when there is no further page; a non-null value goes into the next request's nextToken.
     */
    public val nextToken: String? = builder.nextToken
    public val projects: List<Project>? = builder.projects

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListProjectsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var nextToken: String? = null
        public var projects: List<Project>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProjectsResponse = ListProjectsResponse(this)

        /**
         * No member is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
