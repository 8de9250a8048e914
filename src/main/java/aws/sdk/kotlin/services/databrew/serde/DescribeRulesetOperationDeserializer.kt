/*
 * Converts a DescribeRuleset HTTP response into a DescribeRulesetResponse: a non-success status is
 * thrown as an error, and otherwise the body, if present, fills a builder that is finalized and
 * built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeRulesetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeRulesetOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRulesetResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRulesetResponse {
        // This call never returns, so the code below runs only for a success status.
        if (!call.response.status.isSuccess()) throwDescribeRulesetError(context, call, payload)

        val builder = DescribeRulesetResponse.Builder()

        if (payload != null) {
            deserializeDescribeRulesetOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
