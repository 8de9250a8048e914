/*
 * Turns the HTTP reply to a send-project-session-action call into a
 * SendProjectSessionActionResponse. Any non-success status goes to
 * throwSendProjectSessionActionError, which returns Nothing and so always throws, so only success
 * replies reach the builder.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SendProjectSessionActionOperationDeserializer : HttpDeserializer.NonStreaming<SendProjectSessionActionResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): SendProjectSessionActionResponse {
        if (!call.response.status.isSuccess()) {
            throwSendProjectSessionActionError(context, call, payload)
        }

        val builder = SendProjectSessionActionResponse.Builder()
        // A null payload leaves every response field unset, but a built response is still
        // returned.
        if (payload != null) {
            deserializeSendProjectSessionActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
