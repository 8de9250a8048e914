/*
 * Turns an HTTP call from the recipe version listing operation into a ListRecipeVersionsResponse:
 * a non-success status goes to the error helper, which always throws, and otherwise a builder is
 * filled from the JSON body.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRecipeVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRecipeVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListRecipeVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRecipeVersionsResponse {
        if (!call.response.status.isSuccess()) throwListRecipeVersionsError(context, call, payload)
        val builder = ListRecipeVersionsResponse.Builder()
        // A null payload leaves every builder field unset instead of failing.
        if (payload != null)
            deserializeListRecipeVersionsOperationBody(builder, payload)
        
        builder.correctErrors()
        return builder.build()
    }
}
