/*
 * Turns a finished StartJobRun HTTP call into a StartJobRunResponse, sending non-success statuses
 * to throwStartJobRunError, which always throws.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StartJobRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartJobRunOperationDeserializer : HttpDeserializer.NonStreaming<StartJobRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartJobRunResponse {
        if (!call.response.status.isSuccess()) throwStartJobRunError(context, call, payload)

        val builder = StartJobRunResponse.Builder()
        // With a null payload the builder is built as is, so runId stays unset; correctErrors
        // still runs before build.
        if (payload != null) deserializeStartJobRunOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
