package aws.sdk.kotlin.services.databrew.model

/**
 * What a dataset's files are ordered by.
 */
public sealed class OrderedBy {
    public abstract val value: kotlin.String

    public object LastModifiedDate : OrderedBy() {
        override val value: kotlin.String = "LAST_MODIFIED_DATE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : OrderedBy()

    public companion object {
        /**
         * LastModifiedDate is the only known value; any other string becomes SdkUnknown and keeps
         * its text.
         */
        public fun fromValue(value: kotlin.String): OrderedBy = when (value) {
            "LAST_MODIFIED_DATE" -> LastModifiedDate
            else -> SdkUnknown(value)
        }
    }
}
