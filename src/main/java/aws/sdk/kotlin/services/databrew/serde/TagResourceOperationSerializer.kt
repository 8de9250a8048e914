/*
 * Builds the HTTP request for tagging a DataBrew resource: a POST to the path tags followed by the
 * resource ARN, with a JSON body produced by serializeTagResourceOperationBody. The ARN is
 * required, so a null value fails before any request is returned.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // require throws IllegalArgumentException when resourceArn is null, because the URI
            // cannot be formed without that label.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // smithy.api#httpLabel
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }

        builder.body = HttpBody.fromBytes(serializeTagResourceOperationBody(context, input))

        // setMissing leaves alone any Content-Type already on the builder, and the header is added
        // only when the body is not empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
