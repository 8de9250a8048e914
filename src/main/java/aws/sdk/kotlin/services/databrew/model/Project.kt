/*
 * Describes a project: the dataset it opens, the recipe it edits, the sample it works on, and who
 * created, changed and opened it. The instance is read-only and is filled once from a Builder set
 * in a DSL block. All fourteen members are nullable, so none has to be given.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A project: a dataset and the recipe being worked out on it.
 */
public class Project private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    /**
     * Timestamps use the runtime's Instant type rather than strings.
     */
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    public val datasetName: String? = builder.datasetName
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name
    public val openDate: Instant? = builder.openDate
    public val openedBy: String? = builder.openedBy
    public val recipeName: String? = builder.recipeName
    public val resourceArn: String? = builder.resourceArn
    public val roleArn: String? = builder.roleArn
    /**
     * Sample's constructor requires a type, so a non-null sample always carries one.
     */
    public val sample: Sample? = builder.sample
    public val tags: Map<String, String>? = builder.tags

    companion object {
        /**
         * Project { name = ... } creates a Builder, applies the block and builds; any field the
         * block leaves alone stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): Project = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var accountId: String? = null
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var datasetName: String? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var openDate: Instant? = null
        public var openedBy: String? = null
        public var recipeName: String? = null
        public var resourceArn: String? = null
        public var roleArn: String? = null
        public var sample: Sample? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Project = Project(this)

        /**
         * Returns the builder unchanged because nothing here is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
