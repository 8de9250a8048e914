/*
 * Builds the HTTP request for DescribeRecipe as a bodiless GET whose path holds the recipe name
 * and whose query optionally holds the version.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeRecipeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DescribeRecipeOperationSerializer : HttpSerializer.NonStreaming<DescribeRecipeRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        builder.url {
            // A null name fails here with an IllegalArgumentException before any path is built.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("recipes"))
                // The name is percent-encoded as a single segment. For example, "my recipe"
                // becomes "my%20recipe" in the path /recipes/my%20recipe.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // The recipeVersion parameter is added only when it is non-null, so a null version
                // leaves no query string at all.
                input.recipeVersion?.let { value -> add("recipeVersion", value) }
            }
        }

        return builder
    }
}
