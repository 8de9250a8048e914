/*
 * Builds the ListRecipes request as a GET to /recipes with no body. maxResults, nextToken and
 * recipeVersion go into the query string only when they are non-null.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRecipesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListRecipesOperationSerializer : HttpSerializer.NonStreaming<ListRecipesRequest> {
    override fun serialize(context: ExecutionContext, input: ListRecipesRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            path.encoded = "/recipes"
            // Values are given decoded and encoded with the SmithyLabel scheme. For example,
            // maxResults 25 with null nextToken and recipeVersion yields only maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) {
                    add("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    add("nextToken", input.nextToken)
                }
                if (input.recipeVersion != null) {
                    add("recipeVersion", input.recipeVersion)
                }
            }
        }
    }
}
