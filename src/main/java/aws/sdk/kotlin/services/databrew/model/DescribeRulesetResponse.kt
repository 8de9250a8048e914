/*
 * Holds a described ruleset's metadata, rules, tags and target as nullable values copied from a
 * Builder at construction. The companion invoke applies a caller block to a new Builder and builds
 * it. No member is checked, so any member left unset simply reads as null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of DescribeRuleset.
 */
public class DescribeRulesetResponse private constructor(builder: Builder) {
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    public val description: String? = builder.description
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name
    public val resourceArn: String? = builder.resourceArn
    /**
     * The builder's list reference is stored as is; this class makes no copy of it.
     */
    public val rules: List<Rule>? = builder.rules
    public val tags: Map<String, String>? = builder.tags
    public val targetArn: String? = builder.targetArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeRulesetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var description: String? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var resourceArn: String? = null
        public var rules: List<Rule>? = null
        public var tags: Map<String, String>? = null
        public var targetArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeRulesetResponse = DescribeRulesetResponse(this)

        /**
         * Returns the builder unchanged, since build requires no member of this type.
         */
        internal fun correctErrors(): Builder = this
    }
}
