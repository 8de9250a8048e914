/*
 * Turns a finished StartProjectSession HTTP call into a StartProjectSessionResponse, sending
 * non-success statuses to throwStartProjectSessionError, which always throws.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StartProjectSessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartProjectSessionOperationDeserializer : HttpDeserializer.NonStreaming<StartProjectSessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartProjectSessionResponse {
        if (!call.response.status.isSuccess()) throwStartProjectSessionError(context, call, payload)

        val builder = StartProjectSessionResponse.Builder()
        // A null payload leaves clientSessionId and name unset; correctErrors is still called
        // before build.
        if (payload != null) deserializeStartProjectSessionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
