/*
 * Turns an HTTP call from the project listing operation into a ListProjectsResponse: a non-success
 * status goes to the error helper, which always throws, and otherwise a builder is filled from the
 * JSON body.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListProjectsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListProjectsOperationDeserializer : HttpDeserializer.NonStreaming<ListProjectsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProjectsResponse {
        if (!call.response.status.isSuccess()) throwListProjectsError(context, call, payload)
        val builder = ListProjectsResponse.Builder()
        // A null payload leaves every builder field unset instead of failing.
        if (payload != null)
            deserializeListProjectsOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}
