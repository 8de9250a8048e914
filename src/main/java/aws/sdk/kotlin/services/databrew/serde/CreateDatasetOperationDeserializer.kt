/*
 * Turns a CreateDataset HTTP response into a CreateDatasetResponse. Non-success statuses are
 * routed to throwCreateDatasetError before any body parsing; otherwise a builder is filled from
 * the payload.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CreateDatasetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateDatasetOperationDeserializer : HttpDeserializer.NonStreaming<CreateDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDatasetResponse {
        if (!call.response.status.isSuccess()) { throwCreateDatasetError(context, call, payload) }
        val builder = CreateDatasetResponse.Builder()
        // A null payload skips body parsing, so the response is built from an empty builder.
        if (payload != null) { deserializeCreateDatasetOperationBody(builder, payload) }
        builder.correctErrors()
        return builder.build()
    }
}
