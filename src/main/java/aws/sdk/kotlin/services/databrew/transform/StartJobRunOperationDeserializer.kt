/*
 * Turns a StartJobRun HTTP response into a StartJobRunResponse. The status is checked first; then
 * the whole body is read and parsed by deserializeStartJobRunOperationBody into a builder, which
 * is corrected and built.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.StartJobRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartJobRunOperationDeserializer : HttpDeserialize<StartJobRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StartJobRunResponse {
        val response = call.response
        // A non-success status goes to throwStartJobRunError before any body is read or builder is
        // made.
        if (!response.status.isSuccess()) throwStartJobRunError(context, call)
        
        val builder = StartJobRunResponse.Builder()
        
        val payload = response.body.readAll()
        // A null body leaves the builder as created.
        if (payload != null) {
            deserializeStartJobRunOperationBody(builder, payload)
        }
        
        
        builder.correctErrors()
        return builder.build()
    }
}
