package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateProfileJobOperationDeserializer : HttpDeserialize<UpdateProfileJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateProfileJobResponse {
        val response = call.response
        // A non-success status is handed to the error path, so the body below is only read for
        // successful responses.
        if (!response.status.isSuccess()) throwUpdateProfileJobError(context, call)

        val builder = UpdateProfileJobResponse.Builder()
        // An absent body skips parsing, leaving the builder at its defaults.
        response.body.readAll()?.let { deserializeUpdateProfileJobOperationBody(builder, it) }
        // Runs after parsing so it can fix up whatever fields the body left unset.
        builder.correctErrors()
        return builder.build()
    }
}
