package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.StopJobRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StopJobRunOperationDeserializer : HttpDeserialize<StopJobRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StopJobRunResponse {
        val response = call.response
        // A non-success status is handed to throwStopJobRunError, and the body is never parsed as
        // a StopJobRunResponse.
        if (!response.status.isSuccess()) {
            throwStopJobRunError(context, call)
        }

        val builder = StopJobRunResponse.Builder()
        // When readAll gives null, the builder keeps its defaults.
        response.body.readAll()?.let { deserializeStopJobRunOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
