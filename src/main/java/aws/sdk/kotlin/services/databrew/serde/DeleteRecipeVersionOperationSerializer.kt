/*
 * Builds the DELETE request for one version of a recipe, placing both the recipe name and the
 * version in the path as recipes/{name}/recipeVersion/{recipeVersion} with no body.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DeleteRecipeVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteRecipeVersionOperationSerializer : HttpSerializer.NonStreaming<DeleteRecipeVersionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteRecipeVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            require(input.name != null) { "name is bound to the URI and must not be null" }
            // Both labels are checked before any segment is added, so a null in either throws
            // IllegalArgumentException.
            require(input.recipeVersion != null) { "recipeVersion is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("recipes"))
                // Fixed segments use path encoding and labels use label encoding; e.g. name "r 1"
                // and version "2.0" give recipes/r%201/recipeVersion/2.0.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("recipeVersion"))
                add(PercentEncoding.SmithyLabel.encode(input.recipeVersion))
            }
        }
        return builder
    }
}
