/*
 * Combines a comparison type, a unit and a Double value, all read from the Builder at build. Type
 * and unit may stay null, but value cannot.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The share or count of rows that a rule's check must hold for.
 */
public class Threshold private constructor(builder: Builder) {
    public val type: ThresholdType? = builder.type
    public val unit: ThresholdUnit? = builder.unit
    public val value: Double = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Threshold = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var type: ThresholdType? = null
        public var unit: ThresholdUnit? = null
        /**
         * Starts at 0.0, so a threshold built without setting value carries zero, which cannot be
         * told apart from an explicit 0.0.
         */
        public var value: Double = 0.0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Threshold = Threshold(this)

        internal fun correctErrors(): Builder = this
    }
}
