/*
 * Builds the POST request for publishing a recipe. The recipe name goes into the URL path, and the
 * JSON body comes from serializePublishRecipeOperationBody.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.PublishRecipeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PublishRecipeOperationSerializer : HttpSerialize<PublishRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PublishRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The name is label-encoded before joining, so characters such as "/" in it cannot add
            // path segments; the result has the form "/recipes/{encoded name}/publishRecipe".
            path = listOf("recipes", input.name.toString().encodeLabel(), "publishRecipe").joinToString("/", prefix = "/")
        }
        val payload = serializePublishRecipeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds "application/json"
            // only when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
