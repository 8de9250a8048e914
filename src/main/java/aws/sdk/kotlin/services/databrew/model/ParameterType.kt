/*
 * Names the three dataset parameter types by their wire strings and keeps any other string in
 * SdkUnknown; fromValue turns a string into a subtype and value turns it back.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The type of a dataset parameter.
 */
public sealed class ParameterType {
    public abstract val value: kotlin.String

    public object Datetime : ParameterType() {
        override val value: kotlin.String = "Datetime"
    }

    public object Number : ParameterType() {
        override val value: kotlin.String = "Number"
    }

    /**
     * This nested object String shadows kotlin.String inside the class, which is why every
     * declaration here spells out kotlin.String.
     */
    public object String : ParameterType() {
        override val value: kotlin.String = "String"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ParameterType()

    public companion object {
        /**
         * Exact match only, so "datetime" in lower case becomes SdkUnknown("datetime").
         */
        public fun fromValue(value: kotlin.String): ParameterType = when (value) {
            "Datetime" -> Datetime
            "Number" -> Number
            "String" -> String
            else -> SdkUnknown(value)
        }
    }
}
