/*
 * Turns the HTTP response of a DeleteDataset call into a DeleteDatasetResponse. A non-success
 * status is handed to throwDeleteDatasetError; otherwise the whole body is read, parsed into a
 * builder when present, and then corrected and built.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DeleteDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDatasetOperationDeserializer : HttpDeserialize<DeleteDatasetResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteDatasetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteDatasetError(context, call)

        val builder = DeleteDatasetResponse.Builder()
        // When readAll yields null, no parsing happens and the response is built from an empty
        // builder.
        response.body.readAll()?.let { deserializeDeleteDatasetOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
