/*
 * Builds the GET request for DescribeDataset, whose path is the segment "datasets" followed by the
 * request's name as a single encoded segment.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeDatasetOperationSerializer : HttpSerializer.NonStreaming<DescribeDatasetRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeDatasetRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // The name forms part of the path, so a null name throws IllegalArgumentException
            // before any request exists.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("datasets"))
                // Label encoding percent-encodes reserved characters such as "/", so a name like
                // "a/b" stays one segment, "a%2Fb".
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
    }
}
