/*
 * Turns a DescribeProjectRequest into a bodiless GET request addressed by project name.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeProjectRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeProjectOperationSerializer : HttpSerializer.NonStreaming<DescribeProjectRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null name throws IllegalArgumentException before the path is built, since the name
            // is the only value that locates the project.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("projects"))
                // SmithyLabel encoding keeps the name a single segment, so name "my proj" gives
                // /projects/my%20proj.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
