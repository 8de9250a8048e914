/*
 * Builds the HTTP request for updating a recipe job. It sends a PUT to the path recipeJobs/{name}.
 * The JSON body comes from serializeUpdateRecipeJobOperationBody, and Content-Type is set only
 * when that body is non-empty.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateRecipeJobOperationSerializer : HttpSerializer.NonStreaming<UpdateRecipeJobRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateRecipeJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The name is a path label, so a null name fails here with IllegalArgumentException before
        // any URL or body is built.
        require(input.name != null) { "name is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("recipeJobs"))
            // The name uses label encoding as one segment, while the fixed segment above uses
            // plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.name))
        }
        builder.body = HttpBody.fromBytes(serializeUpdateRecipeJobOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds application/json
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
