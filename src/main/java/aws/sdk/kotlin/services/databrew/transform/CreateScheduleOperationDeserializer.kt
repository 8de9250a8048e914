/*
 * Turns the HTTP response of a create-schedule call into a CreateScheduleResponse. A non-success
 * status throws a modeled error; otherwise a builder is filled from the JSON body.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateScheduleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateScheduleOperationDeserializer : HttpDeserialize<CreateScheduleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateScheduleResponse {
        if (!call.response.status.isSuccess()) throwCreateScheduleError(context, call)
        val builder = CreateScheduleResponse.Builder()
        // A null body is skipped, so the response is built with no fields filled from the payload.
        call.response.body.readAll()?.let { deserializeCreateScheduleOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
