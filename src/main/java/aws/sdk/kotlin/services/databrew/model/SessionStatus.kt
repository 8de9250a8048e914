/*
 * Names the ten states a project session can report, each a singleton holding its wire string,
 * plus SdkUnknown for any string outside that set. value gives the string for a state and
 * fromValue maps a received string back, so adding a state needs both a new object and a new
 * branch in the when.
 */
package aws.sdk.kotlin.services.databrew.model

/**
 * The status of a project's session.
 */
public sealed class SessionStatus {
    /**
     * For every known state this is upper case, matching the strings fromValue tests.
     */
    public abstract val value: kotlin.String

    public object Assigned : SessionStatus() {
        override val value: kotlin.String = "ASSIGNED"
    }

    public object Failed : SessionStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object Initializing : SessionStatus() {
        override val value: kotlin.String = "INITIALIZING"
    }

    public object Provisioning : SessionStatus() {
        override val value: kotlin.String = "PROVISIONING"
    }

    public object Ready : SessionStatus() {
        override val value: kotlin.String = "READY"
    }

    public object Recycling : SessionStatus() {
        override val value: kotlin.String = "RECYCLING"
    }

    public object Rotating : SessionStatus() {
        override val value: kotlin.String = "ROTATING"
    }

    public object Terminated : SessionStatus() {
        override val value: kotlin.String = "TERMINATED"
    }

    public object Terminating : SessionStatus() {
        override val value: kotlin.String = "TERMINATING"
    }

    public object Updating : SessionStatus() {
        override val value: kotlin.String = "UPDATING"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SessionStatus()

    public companion object {
        /**
         * Compares exact strings: "READY" returns the single Ready object, so identity checks work
         * for it. "Ready" instead yields a new SdkUnknown("Ready") on each call, and those compare
         * by data-class equality.
         */
        public fun fromValue(value: kotlin.String): SessionStatus = when (value) {
            "ASSIGNED" -> Assigned
            "FAILED" -> Failed
            "INITIALIZING" -> Initializing
            "PROVISIONING" -> Provisioning
            "READY" -> Ready
            "RECYCLING" -> Recycling
            "ROTATING" -> Rotating
            "TERMINATED" -> Terminated
            "TERMINATING" -> Terminating
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
