package aws.sdk.kotlin.services.databrew.model

/**
 * The order in which a dataset's files are taken.
 */
public sealed class Order {
    public abstract val value: kotlin.String

    public object Descending : Order() {
        override val value: kotlin.String = "DESCENDING"
    }

    public object Ascending : Order() {
        override val value: kotlin.String = "ASCENDING"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Order()

    public companion object {
        /**
         * Exact and case-sensitive: only "DESCENDING" and "ASCENDING" map to objects, and
         * everything else is wrapped in SdkUnknown unchanged.
         */
        public fun fromValue(value: kotlin.String): Order = when (value) {
            "DESCENDING" -> Descending
            "ASCENDING" -> Ascending
            else -> SdkUnknown(value)
        }
    }
}
