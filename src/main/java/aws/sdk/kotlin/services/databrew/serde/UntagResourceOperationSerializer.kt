/*
 * Builds the HTTP request for removing tags from a DataBrew resource: a DELETE to tags followed by
 * the resource ARN, with the keys to remove sent as query parameters and no body.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.DELETE
        builder.url {
            // A null resourceArn makes require throw IllegalArgumentException before any request
            // is returned.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // smithy.api#httpLabel
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
            // Query values are encoded with the SmithyLabel scheme; keys a and b add one tagKeys
            // parameter per key, giving tagKeys=a&tagKeys=b, while a null list adds none.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.tagKeys != null) {
                    // smithy.api#httpQuery
                    addAll("tagKeys", input.tagKeys)
                }
            }
        }
        return builder
    }
}
