/*
 * Converts a DescribeJob HTTP reply. A non-success status is handed to throwDescribeJobError;
 * otherwise any payload is read into a DescribeJobResponse.Builder, which is corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeJobOperationDeserializer : HttpDeserializer.NonStreaming<DescribeJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeJobResponse {
        // pre-flight checks
        if (!call.response.status.isSuccess()) throwDescribeJobError(context, call, payload)
        // deserialize result
        val builder = DescribeJobResponse.Builder()
        // With a null payload, nothing from the body is set before correctErrors runs.
        payload?.also { deserializeDescribeJobOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
