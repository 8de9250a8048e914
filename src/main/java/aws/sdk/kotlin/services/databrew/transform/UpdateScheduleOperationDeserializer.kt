/*
 * Turns the HTTP reply of the schedule-update call into an UpdateScheduleResponse. Error statuses
 * go to throwUpdateScheduleError, which always throws, and success bodies are parsed into a
 * builder.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateScheduleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateScheduleOperationDeserializer : HttpDeserialize<UpdateScheduleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateScheduleResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateScheduleError(context, call)
        val builder = UpdateScheduleResponse.Builder()
        // A null body leaves the builder untouched, so the response is built with no name set.
        response.body.readAll()?.let { payload ->
            deserializeUpdateScheduleOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
