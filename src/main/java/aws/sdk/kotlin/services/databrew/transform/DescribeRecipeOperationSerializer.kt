/*
 * Turns a recipe-describe request into an HTTP GET with no body: the name becomes an encoded path
 * segment and an optional version becomes a query parameter.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DescribeRecipeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRecipeOperationSerializer : HttpSerialize<DescribeRecipeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeRecipeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Label-encoding the name keeps its reserved characters inside one path segment; a
            // name of sales gives the path /recipes/sales.
            val segments = listOf("recipes", input.name.toString().encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")
            parameters {
                // Without a version, no query parameter is added.
                input.recipeVersion?.let {
                    append("recipeVersion", it)
                }
            }
        }
        return builder
    }
}
