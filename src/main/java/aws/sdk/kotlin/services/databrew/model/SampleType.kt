/*
 * Lists the three ways a project sample picks rows, by wire string, and keeps any other string in
 * SdkUnknown; value and fromValue convert in opposite directions.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * Which rows a project's sample takes.
 */
public sealed class SampleType {
    public abstract val value: kotlin.String

    public object FirstN : SampleType() {
        override val value: kotlin.String = "FIRST_N"
    }

    public object LastN : SampleType() {
        override val value: kotlin.String = "LAST_N"
    }

    public object Random : SampleType() {
        override val value: kotlin.String = "RANDOM"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SampleType()

    public companion object {
        /**
         * Exact match: "FIRST_N" gives FirstN, while "first_n" gives SdkUnknown("first_n").
         * Sample's correctErrors also builds an SdkUnknown of this type when no type is set.
         */
        public fun fromValue(value: kotlin.String): SampleType = when (value) {
            "FIRST_N" -> FirstN
            "LAST_N" -> LastN
            "RANDOM" -> Random
            else -> SdkUnknown(value)
        }
    }
}
