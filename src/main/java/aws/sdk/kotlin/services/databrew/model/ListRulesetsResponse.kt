package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of ListRulesets: one page of rulesets, and the token of the next page if there is one.
 */
public class ListRulesetsResponse private constructor(builder: Builder) {
    /**
     * Null on the last page; otherwise the next ListRulesetsRequest's nextToken.
     */
    public val nextToken: String? = builder.nextToken
    public val rulesets: List<RulesetItem>? = builder.rulesets

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListRulesetsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var nextToken: String? = null
        public var rulesets: List<RulesetItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListRulesetsResponse = ListRulesetsResponse(this)

        /**
         * No member is required, so nothing is filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
