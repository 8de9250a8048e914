/*
 * Turns a ListRecipes HTTP response into a ListRecipesResponse. A non-success status goes to
 * throwListRecipesError, which always throws; otherwise any JSON body fills a builder, which is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRecipesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRecipesOperationDeserializer : HttpDeserializer.NonStreaming<ListRecipesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRecipesResponse {
        if (!call.response.status.isSuccess()) throwListRecipesError(context, call, payload)

        val builder = ListRecipesResponse.Builder()
        // A null payload leaves every response field unset but still goes through correctErrors
        // before build.
        if (payload != null) {
            deserializeListRecipesOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
