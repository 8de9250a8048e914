/*
 * Turns a job run's state string into one of seven singleton cases, or into SdkUnknown for any
 * other text. Each case's value is the exact upper-case string that fromValue matches, so
 * converting a case to its value and back yields the same case.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The state of a job run.
 */
public sealed class JobRunState {
    public abstract val value: kotlin.String

    public object Starting : JobRunState() {
        override val value: kotlin.String = "STARTING"
    }

    public object Running : JobRunState() {
        override val value: kotlin.String = "RUNNING"
    }

    public object Stopping : JobRunState() {
        override val value: kotlin.String = "STOPPING"
    }

    public object Stopped : JobRunState() {
        override val value: kotlin.String = "STOPPED"
    }

    public object Succeeded : JobRunState() {
        override val value: kotlin.String = "SUCCEEDED"
    }

    public object Failed : JobRunState() {
        override val value: kotlin.String = "FAILED"
    }

    public object Timeout : JobRunState() {
        override val value: kotlin.String = "TIMEOUT"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : JobRunState()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "FAILED" gives Failed, but "Failed" becomes
         * SdkUnknown("Failed"). Because SdkUnknown is a data class, two unknowns with the same
         * text compare equal.
         */
        public fun fromValue(value: kotlin.String): JobRunState = when (value) {
            "STARTING" -> Starting
            "RUNNING" -> Running
            "STOPPING" -> Stopping
            "STOPPED" -> Stopped
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "TIMEOUT" -> Timeout
            else -> SdkUnknown(value)
        }
    }
}
