/*
 * Holds the inputs for one page of rulesets: page size, paging token and an optional target ARN.
 * Values pass from the Builder to read-only properties unchanged, so a null target means none was
 * set. This class checks no range or format.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of ListRulesets: one page of the rulesets, of one target if set.
 */
public class ListRulesetsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val targetArn: String? = builder.targetArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListRulesetsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var targetArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRulesetsRequest = ListRulesetsRequest(this)
    }
}
