/*
 * Turns an HTTP reply to DescribeProject into a DescribeProjectResponse: error statuses go to
 * throwDescribeProjectError, and successful ones have their JSON body read into a builder.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeProjectOperationDeserializer : HttpDeserializer.NonStreaming<DescribeProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeProjectResponse {
        if (!call.response.status.isSuccess()) {
            // throwDescribeProjectError returns Nothing, so control never reaches the builder for
            // a failed status.
            throwDescribeProjectError(context, call, payload)
        }

        val builder = DescribeProjectResponse.Builder()
        // A null payload skips body parsing and goes straight to correctErrors and build.
        if (payload != null) {
            deserializeDescribeProjectOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
