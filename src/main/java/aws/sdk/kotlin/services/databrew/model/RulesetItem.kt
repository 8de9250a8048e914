/*
 * Describes a ruleset as it appears in a list: its name, the resource it targets, how many rules
 * it has, audit fields and tags. name and targetArn are required, so build fails with
 * IllegalArgumentException unless both are set or correctErrors has filled them; the other nine
 * members may be null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A ruleset as listed.
 */
public class RulesetItem private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    public val description: String? = builder.description
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    /**
     * Declared before targetArn, so when both are missing, the error message names name.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val resourceArn: String? = builder.resourceArn
    /**
     * Nullable Int: null means no count was given, which is not the same as zero.
     */
    public val ruleCount: Int? = builder.ruleCount
    public val tags: Map<String, String>? = builder.tags
    /**
     * Like name, this throws from requireNotNull when the builder's targetArn is null.
     */
    public val targetArn: String = requireNotNull(builder.targetArn) { "A non-null value must be provided for targetArn" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RulesetItem = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var accountId: String? = null
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var description: String? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var resourceArn: String? = null
        public var ruleCount: Int? = null
        public var tags: Map<String, String>? = null
        public var targetArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RulesetItem = RulesetItem(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Both checks run independently: a builder missing only targetArn keeps its name and
            // gets targetArn = "".
            if (name == null) name = ""
            if (targetArn == null) targetArn = ""
            return this
        }
    }
}
