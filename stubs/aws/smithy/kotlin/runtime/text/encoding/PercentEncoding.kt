// Stand-in for the runtime package aws.smithy.kotlin.runtime.text.encoding: only the members this library calls.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, keeping the characters that the encoding allows.
 */
public class PercentEncoding private constructor(private val allowed: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in allowed) append(char) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val UNRESERVED = ('A'..'Z') + ('a'..'z') + ('0'..'9') + "-._~".toList()

        /**
         * For literal path segments: the characters a path may hold as they are.
         */
        public val Path: PercentEncoding = PercentEncoding((UNRESERVED + "!$&'()*+,;=:@/".toList()).toSet())

        /**
         * For path labels and query values: only unreserved characters stay, so "a/b" becomes
         * "a%2Fb" and a value cannot end its segment or parameter.
         */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED.toSet())
    }
}
