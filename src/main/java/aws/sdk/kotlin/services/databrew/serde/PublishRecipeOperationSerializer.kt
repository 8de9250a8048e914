/*
 * Builds the HTTP request for publishing a recipe. It is a POST to the path
 * recipes/{name}/publishRecipe, and its body comes from serializePublishRecipeOperationBody.
 * Content-Type is added only for a non-empty body.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.PublishRecipeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PublishRecipeOperationSerializer : HttpSerializer.NonStreaming<PublishRecipeRequest> {
    override fun serialize(context: ExecutionContext, input: PublishRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The name is a path segment, so a null name fails with IllegalArgumentException
            // before any path is built.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("recipes"))
                // Unlike the two literal segments, the caller-supplied name is encoded with the
                // label scheme.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("publishRecipe"))
            }
        }

        // serialize payload
        builder.body = HttpBody.fromBytes(serializePublishRecipeOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type value already on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
