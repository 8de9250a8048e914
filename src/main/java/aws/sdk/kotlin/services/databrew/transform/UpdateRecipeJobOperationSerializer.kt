/*
 * Builds a PUT request to /recipeJobs/{name} for UpdateRecipeJob, with the serialized request as
 * the body, and marks that body as JSON.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateRecipeJobOperationSerializer : HttpSerialize<UpdateRecipeJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateRecipeJobRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.PUT
            url {
                // The name is label-encoded, so characters such as '/' stay inside one path
                // segment instead of adding segments.
                path = "/recipeJobs/${input.name.toString().encodeLabel()}"
            }
            body = ByteArrayContent(serializeUpdateRecipeJobOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type already present on the builder and only fills
                // it in when absent.
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}
