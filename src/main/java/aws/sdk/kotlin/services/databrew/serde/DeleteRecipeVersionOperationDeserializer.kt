/*
 * Converts a delete-recipe-version HTTP call into a DeleteRecipeVersionResponse, throwing through
 * throwDeleteRecipeVersionError for any non-success status; that call returns Nothing, so building
 * only happens on success.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DeleteRecipeVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteRecipeVersionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteRecipeVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteRecipeVersionResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteRecipeVersionError(context, call, payload)
        }
        val builder = DeleteRecipeVersionResponse.Builder()
        // Without a body, the response is built with name and recipeVersion left unset.
        if (payload != null) {
            deserializeDeleteRecipeVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
