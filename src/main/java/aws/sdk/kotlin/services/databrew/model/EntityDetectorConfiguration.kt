package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The entity types that a profile job looks for.
 */
public class EntityDetectorConfiguration private constructor(builder: Builder) {
    public val allowedStatistics: List<AllowedStatistics>? = builder.allowedStatistics
    /**
     * Required: build throws IllegalArgumentException with this message when entityTypes was never
     * set.
     */
    public val entityTypes: List<String> = requireNotNull(builder.entityTypes) { "A non-null value must be provided for entityTypes" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): EntityDetectorConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var allowedStatistics: List<AllowedStatistics>? = null
        public var entityTypes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EntityDetectorConfiguration = EntityDetectorConfiguration(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Only fills a null; an entityTypes list the caller set, even an empty one, is kept as
            // is.
            if (entityTypes == null) entityTypes = emptyList()
            return this
        }
    }
}
