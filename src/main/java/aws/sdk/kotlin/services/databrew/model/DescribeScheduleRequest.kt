/*
 * Wraps the optional name of the schedule to describe. Callers set it in the companion invoke
 * block, and build copies it into a read-only property, which is null if it was never set.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of DescribeSchedule: the name of the schedule to describe.
 */
public class DescribeScheduleRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeScheduleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScheduleRequest = DescribeScheduleRequest(this)
    }
}
