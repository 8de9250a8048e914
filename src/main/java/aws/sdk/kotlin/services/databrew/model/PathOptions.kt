/*
 * Groups the settings that choose which S3 files a dataset reads: a file count limit, a
 * last-modified filter and named parameters. An instance is made by running a DSL block on a fresh
 * Builder and copying its three fields, any of which may stay null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Which S3 files a dataset reads.
 */
public class PathOptions private constructor(builder: Builder) {
    public val filesLimit: FilesLimit? = builder.filesLimit
    public val lastModifiedDateCondition: FilterExpression? = builder.lastModifiedDateCondition
    /**
     * Null when no parameters were set, which is not the same as an empty map.
     */
    public val parameters: Map<String, DatasetParameter>? = builder.parameters

    companion object {
        /**
         * Used as PathOptions { ... }: the block sets builder fields, and build then copies them
         * into the read-only instance.
         */
        inline operator fun invoke(block: Builder.() -> Unit): PathOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var filesLimit: FilesLimit? = null
        public var lastModifiedDateCondition: FilterExpression? = null
        public var parameters: Map<String, DatasetParameter>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PathOptions = PathOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
