/*
 * Builds the HTTP request for CreateSchedule: a POST to /schedules whose body is the JSON bytes
 * produced by serializeCreateScheduleOperationBody.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateScheduleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateScheduleOperationSerializer : HttpSerialize<CreateScheduleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateScheduleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/schedules" }
        // All request fields go into the JSON body; nothing is placed in the path or query.
        val body = serializeCreateScheduleOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        // setMissing leaves any Content-Type already present on the headers untouched, so only an
        // unset header becomes application/json.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
