/*
 * Holds three optional settings for reading a datetime path parameter, each null when unset. The
 * companion's invoke fills a new Builder through the block and builds; correctErrors returns the
 * builder as it is, since no member is required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a datetime parameter is read.
 */
public class DatetimeOptions private constructor(builder: Builder) {
    public val format: String? = builder.format
    public val localeCode: String? = builder.localeCode
    public val timezoneOffset: String? = builder.timezoneOffset

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatetimeOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var format: String? = null
        public var localeCode: String? = null
        public var timezoneOffset: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatetimeOptions = DatetimeOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
