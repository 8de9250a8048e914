/*
 * Builds the GET request for DescribeJob, with the path made of the segment "jobs" and the
 * request's name.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeJobOperationSerializer : HttpSerializer.NonStreaming<DescribeJobRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeJobRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // Because the name is part of the path, a null name makes require throw
            // IllegalArgumentException and no request is built.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("jobs"))
                // The name is label-encoded, so reserved characters are escaped and it stays a
                // single path segment.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
    }
}
