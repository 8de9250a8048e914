package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A ruleset that a profile job validates the dataset against.
 */
public class ValidationConfiguration private constructor(builder: Builder) {
    /**
     * Required: build throws IllegalArgumentException with this message if rulesetArn is still
     * null.
     */
    public val rulesetArn: String = requireNotNull(builder.rulesetArn) { "A non-null value must be provided for rulesetArn" }
    public val validationMode: ValidationMode? = builder.validationMode

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ValidationConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var rulesetArn: String? = null
        public var validationMode: ValidationMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationConfiguration = ValidationConfiguration(this)

        /**
         * Gives each required member that is still unset a placeholder, so build does not throw.
         */
        internal fun correctErrors(): Builder {
            // Only a null value is replaced; a rulesetArn already set is kept as is.
            if (rulesetArn == null) rulesetArn = ""
            return this
        }
    }
}
