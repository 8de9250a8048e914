/*
 * Turns the HTTP reply to a ruleset-describe call into a response object. A non-success status is
 * handed to the error handler; otherwise the body, if any, fills a builder whose values are
 * corrected before building.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DescribeRulesetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRulesetOperationDeserializer : HttpDeserialize<DescribeRulesetResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeRulesetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeRulesetError(context, call)
        val builder = DescribeRulesetResponse.Builder()
        // When readAll gives null, parsing is skipped and the builder keeps its unset fields.
        response.body.readAll()?.let { deserializeDescribeRulesetOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
