/*
 * Converts a DescribeJobRun HTTP reply. Failure statuses are routed to throwDescribeJobRunError
 * before parsing. On success, any payload is read into a DescribeJobRunResponse.Builder, which is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeJobRunOperationDeserializer : HttpDeserializer.NonStreaming<DescribeJobRunResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeJobRunResponse {
        // pre-flight checks
        if (!call.response.status.isSuccess()) throwDescribeJobRunError(context, call, payload)
        // deserialize result
        val builder = DescribeJobRunResponse.Builder()
        // A missing body is allowed. The builder simply gets no fields from the payload before
        // correctErrors and build.
        payload?.also { deserializeDescribeJobRunOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
