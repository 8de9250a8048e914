// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.request: only the members this library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public var body: HttpBody = HttpBody.Empty
    public val headers: HeadersBuilder = HeadersBuilder()
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * The path and query of a request; the client puts them after the endpoint.
 */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    public val encodedPathAndQuery: String
        get() = path.encoded + if (parameters.encoded.isEmpty()) "" else "?" + parameters.encoded
}

public class PathBuilder {
    /** The path as sent, starting with "/". */
    public var encoded: String = ""

    /**
     * Appends segments that are already encoded, each after a "/".
     */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded += mutableListOf<String>().apply(block).joinToString("") { "/$it" }
    }
}

public class ParametersBuilder {
    private val pairs = mutableListOf<String>()

    /** The query as sent, without its "?". */
    public val encoded: String
        get() = pairs.joinToString("&")

    /**
     * Adds the parameters given in the block, encoding their names and values with encoding.
     */
    public fun decodedParameters(encoding: PercentEncoding, block: QueryParameters.() -> Unit) {
        QueryParameters(encoding).block()
    }

    public inner class QueryParameters internal constructor(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            pairs.add(encoding.encode(name) + "=" + encoding.encode(value))
        }

        /** Adds the name once for each value, e.g. tagKeys=a&tagKeys=b. */
        public fun addAll(name: String, values: List<String>) {
            values.forEach { add(name, it) }
        }
    }
}

/**
 * Request headers in the order they were set; names compare without regard to case.
 */
public class HeadersBuilder {
    public val entries: MutableMap<String, String> = linkedMapOf()

    public fun setMissing(name: String, value: String) {
        if (entries.keys.none { it.equals(name, ignoreCase = true) }) entries[name] = value
    }
}
