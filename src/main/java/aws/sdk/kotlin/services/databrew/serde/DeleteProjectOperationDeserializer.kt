/*
 * Turns a finished delete-project HTTP call into a DeleteProjectResponse: non-success statuses go
 * to throwDeleteProjectError, which never returns, and otherwise the JSON body, if any, fills a
 * fresh builder before it is built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DeleteProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteProjectOperationDeserializer : HttpDeserializer.NonStreaming<DeleteProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteProjectResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteProjectError(context, call, payload)
        }
        val builder = DeleteProjectResponse.Builder()
        // A null payload leaves the builder unset rather than failing.
        if (payload != null) {
            deserializeDeleteProjectOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
