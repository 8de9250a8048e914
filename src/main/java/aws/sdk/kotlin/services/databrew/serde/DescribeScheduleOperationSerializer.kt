/*
 * Builds the HTTP request for DescribeSchedule: a GET with no body whose path is "schedules"
 * followed by the request's name. The name is the only request member used, and it is required.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeScheduleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeScheduleOperationSerializer : HttpSerializer.NonStreaming<DescribeScheduleRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeScheduleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null name fails here with IllegalArgumentException, before any path segment is
            // added.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("schedules"))
                // The name becomes one label-encoded segment after "schedules", giving a path of
                // the form /schedules/{name}.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }

        return builder
    }
}
