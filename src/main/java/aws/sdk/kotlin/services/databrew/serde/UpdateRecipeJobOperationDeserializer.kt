/*
 * Converts an UpdateRecipeJob HTTP call into an UpdateRecipeJobResponse, and sends non-success
 * statuses to throwUpdateRecipeJobError, which always throws.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateRecipeJobOperationDeserializer : HttpDeserializer.NonStreaming<UpdateRecipeJobResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateRecipeJobResponse {
        if (!call.response.status.isSuccess()) throwUpdateRecipeJobError(context, call, payload)
        val builder = UpdateRecipeJobResponse.Builder()
        // A call with no payload still yields a response, built from an empty builder.
        if (payload != null) {
            deserializeUpdateRecipeJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
