// Stand-in for the runtime package aws.smithy.kotlin.runtime.http: only the members this library calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod { GET, POST, PUT, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Response headers; names compare without regard to case.
 */
public class Headers(entries: Map<String, List<String>>) {
    private val values = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(entries) }

    public operator fun get(name: String): String? = values[name]?.firstOrNull()
}

public data class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

/**
 * One request sent and the response it got.
 */
public data class HttpCall(public val response: HttpResponse)
