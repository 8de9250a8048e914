/*
 * Turns an UpdateRecipeJob HTTP response into a response object. Error statuses are handed to
 * throwUpdateRecipeJobError, which never returns. Successful bodies are parsed into a builder
 * before it is built.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateRecipeJobOperationDeserializer : HttpDeserialize<UpdateRecipeJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateRecipeJobResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateRecipeJobError(context, call)

        val builder = UpdateRecipeJobResponse.Builder()
        // When readAll gives null, the body parse is skipped and the response is built from an
        // untouched builder.
        response.body.readAll()?.let { deserializeUpdateRecipeJobOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
