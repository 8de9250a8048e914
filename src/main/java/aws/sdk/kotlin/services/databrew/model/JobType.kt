/*
 * Converts a job-kind string into Profile or Recipe, or into SdkUnknown holding the text when it
 * is neither. Matching in fromValue is exact, so "profile" in lower case becomes
 * SdkUnknown("profile").
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The kind of a job.
 */
public sealed class JobType {
    public abstract val value: kotlin.String

    public object Profile : JobType() {
        override val value: kotlin.String = "PROFILE"
    }

    public object Recipe : JobType() {
        override val value: kotlin.String = "RECIPE"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : JobType()

    public companion object {
        public fun fromValue(value: kotlin.String): JobType = when (value) {
            "PROFILE" -> Profile
            "RECIPE" -> Recipe
            else -> SdkUnknown(value)
        }
    }
}
