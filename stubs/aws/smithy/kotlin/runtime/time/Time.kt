// Stand-in for the runtime package aws.smithy.kotlin.runtime.time: only the members this library calls.
package aws.smithy.kotlin.runtime.time

/**
 * The wire formats of a timestamp. The service sends epoch seconds, possibly fractional.
 */
public enum class TimestampFormat {
    EPOCH_SECONDS,
}

/**
 * A point in time, over java.time.Instant.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        /**
         * 12 seconds and 500000000 nanoseconds is 12.5 s after the epoch; negative nanoseconds
         * count back from the seconds.
         */
        public fun fromEpochSeconds(seconds: Long, nanoseconds: Int = 0): Instant =
            Instant(java.time.Instant.ofEpochSecond(seconds, nanoseconds.toLong()))
    }
}
