/*
 * Turns a PublishRecipe HTTP response into a PublishRecipeResponse. A non-success status is passed
 * to throwPublishRecipeError, which never returns. Otherwise the body, if any, is parsed into the
 * builder.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.PublishRecipeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PublishRecipeOperationDeserializer : HttpDeserializer.NonStreaming<PublishRecipeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PublishRecipeResponse {
        if (!call.response.status.isSuccess()) {
            throwPublishRecipeError(context, call, payload)
        }
        val builder = PublishRecipeResponse.Builder()
        // With a null payload, no body fields are set, and the response is built from an empty
        // builder.
        if (payload != null) deserializePublishRecipeOperationBody(builder, payload)
        return builder.correctErrors().build()
    }
}
