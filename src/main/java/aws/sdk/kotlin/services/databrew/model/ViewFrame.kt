package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The part of a project's sample that a session action works on.
 */
public class ViewFrame private constructor(builder: Builder) {
    public val analytics: AnalyticsMode? = builder.analytics
    public val columnRange: Int? = builder.columnRange
    public val hiddenColumns: List<String>? = builder.hiddenColumns
    public val rowRange: Int? = builder.rowRange
    /**
     * startColumnIndex is never null: left unset it is 0, while startRowIndex and the ranges stay
     * null.
     */
    public val startColumnIndex: Int = builder.startColumnIndex
    public val startRowIndex: Int? = builder.startRowIndex

    companion object {
        /**
         * Builds from the block; build checks no ranges, so any index value passes through
         * unchanged.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ViewFrame = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var analytics: AnalyticsMode? = null
        public var columnRange: Int? = null
        public var hiddenColumns: List<String>? = null
        public var rowRange: Int? = null
        public var startColumnIndex: Int = 0
        public var startRowIndex: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ViewFrame = ViewFrame(this)
    }
}
