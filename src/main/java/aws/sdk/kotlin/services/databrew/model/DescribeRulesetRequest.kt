/*
 * Wraps the one optional ruleset name for a describe call. The companion invoke fills a Builder
 * from a block, and build copies the name into an immutable property, leaving it null if it was
 * never set.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeRuleset: the name of the ruleset to describe.
 */
public class DescribeRulesetRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeRulesetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeRulesetRequest = DescribeRulesetRequest(this)
    }
}
