/*
 * Builds the GET request for listing projects, using the fixed /projects path with maxResults and
 * nextToken as optional query parameters.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListProjectsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListProjectsOperationSerializer : HttpSerializer.NonStreaming<ListProjectsRequest> {
    override fun serialize(context: ExecutionContext, input: ListProjectsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/projects"
        builder.url {
            // Values are given decoded and encoded here; a null field adds no parameter, so an
            // input with neither set yields a bare /projects request, and maxResults 25 becomes
            // maxResults=25.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        
        return builder
    }
}
