/*
 * Holds a file-count limit with an optional order and ordering key, built from a Builder through
 * the companion invoke.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How many of the matching S3 files a dataset reads, and in what order.
 */
public class FilesLimit private constructor(builder: Builder) {
    /**
     * Unlike the other members, this is a non-null Int. If the builder never sets it, build yields
     * 0 rather than null.
     */
    public val maxFiles: Int = builder.maxFiles
    public val order: Order? = builder.order
    public val orderedBy: OrderedBy? = builder.orderedBy

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): FilesLimit = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var maxFiles: Int = 0
        public var order: Order? = null
        public var orderedBy: OrderedBy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FilesLimit = FilesLimit(this)

        internal fun correctErrors(): Builder = this
    }
}
