/*
 * Holds an optional name and an optional regex, read from the builder once at construction, with
 * nothing requiring either to be set. The companion invoke runs the block on a fresh builder and
 * builds it.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Selects columns by name or by a regular expression.
 */
public class ColumnSelector private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val regex: String? = builder.regex

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ColumnSelector = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null
        public var regex: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ColumnSelector = ColumnSelector(this)

        internal fun correctErrors(): Builder = this
    }
}
