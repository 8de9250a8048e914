/*
 * Holds what DescribeDataset returns: the same set of members as Dataset except accountId, all
 * nullable. The companion's invoke runs the block on a new Builder and builds, and each property
 * is read once from the builder at construction. Since nothing is required, correctErrors returns
 * the same builder and build never throws for a missing value.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of DescribeDataset.
 */
public class DescribeDatasetResponse private constructor(builder: Builder) {
    /**
     * Both timestamps use the smithy runtime's Instant and stay null when not set.
     */
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    public val format: InputFormat? = builder.format
    public val formatOptions: FormatOptions? = builder.formatOptions
    public val input: Input? = builder.input
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name
    public val pathOptions: PathOptions? = builder.pathOptions
    public val resourceArn: String? = builder.resourceArn
    public val source: Source? = builder.source
    /**
     * The map is held as the same reference the builder had, so it is not a copy.
     */
    public val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeDatasetResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var format: InputFormat? = null
        public var formatOptions: FormatOptions? = null
        public var input: Input? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var pathOptions: PathOptions? = null
        public var resourceArn: String? = null
        public var source: Source? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeDatasetResponse = DescribeDatasetResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
