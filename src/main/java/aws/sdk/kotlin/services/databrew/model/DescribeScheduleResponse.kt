/*
 * Holds a described schedule's cron expression, job names, audit fields and tags as nullable
 * values taken from a Builder. The companion invoke runs a caller block on a new Builder and then
 * builds. Nothing is validated, so any member left unset reads as null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of DescribeSchedule.
 */
public class DescribeScheduleResponse private constructor(builder: Builder) {
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    /**
     * Kept as the raw string; this class does not parse or check the cron syntax.
     */
    public val cronExpression: String? = builder.cronExpression
    public val jobNames: List<String>? = builder.jobNames
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name
    public val resourceArn: String? = builder.resourceArn
    public val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeScheduleResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var cronExpression: String? = null
        public var jobNames: List<String>? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var name: String? = null
        public var resourceArn: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScheduleResponse = DescribeScheduleResponse(this)

        /**
         * Returns this builder without changes, because build requires no member here.
         */
        internal fun correctErrors(): Builder = this
    }
}
