/*
 * Builds the HTTP request for the schedule-update call: a PUT whose path holds the schedule name
 * and whose JSON body comes from serializeUpdateScheduleOperationBody.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateScheduleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateScheduleOperationSerializer : HttpSerialize<UpdateScheduleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateScheduleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            val segments = listOf(
                "schedules",
                "${input.name}".encodeLabel(),
            )
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeUpdateScheduleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that is already present and adds application/json only
        // when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
