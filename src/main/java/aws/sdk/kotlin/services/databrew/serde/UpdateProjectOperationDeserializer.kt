/*
 * Turns the HTTP response of an update-project call into an UpdateProjectResponse. Non-success
 * statuses are passed to throwUpdateProjectError. Otherwise a builder is filled from the body,
 * corrected, and then built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateProjectOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProjectResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): UpdateProjectResponse {
        if (!call.response.status.isSuccess()) throwUpdateProjectError(context, call, payload)
        val builder = UpdateProjectResponse.Builder()
        // A null payload leaves every builder field at its default before correctErrors runs.
        if (payload != null) deserializeUpdateProjectOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
