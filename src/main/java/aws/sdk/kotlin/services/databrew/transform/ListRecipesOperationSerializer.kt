/*
 * Builds the HTTP request for ListRecipes as a GET to /recipes with no body, carrying the
 * request's optional fields as query parameters.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.ListRecipesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRecipesOperationSerializer : HttpSerialize<ListRecipesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListRecipesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/recipes"
            parameters {
                // A null field is left out of the query string entirely rather than sent as an
                // empty value.
                if (input.maxResults != null) {
                    // The number is sent as its decimal text, so 25 becomes maxResults=25.
                    append("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    append("nextToken", input.nextToken)
                }
                if (input.recipeVersion != null) {
                    append("recipeVersion", input.recipeVersion)
                }
            }
        }
        return builder
    }
}
