/*
 * Builds the GET request for listing recipe versions, using the fixed /recipeVersions path with
 * maxResults, name and nextToken as optional query parameters.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRecipeVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListRecipeVersionsOperationSerializer : HttpSerializer.NonStreaming<ListRecipeVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListRecipeVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/recipeVersions"
        builder.url {
            // Values are given decoded and encoded here; each null field adds no parameter, so
            // only the set fields appear, and maxResults 10 with name set to r1 gives
            // maxResults=10&name=r1.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.name?.let { add("name", it) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        
        return builder
    }
}
