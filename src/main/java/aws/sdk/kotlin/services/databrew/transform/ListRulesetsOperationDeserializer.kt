/*
 * Turns a ListRulesets HTTP call into a ListRulesetsResponse, sending non-success statuses to the
 * error handler and parsing the body otherwise.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.ListRulesetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRulesetsOperationDeserializer : HttpDeserialize<ListRulesetsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListRulesetsResponse {
        val response = call.response
        // throwListRulesetsError returns Nothing, so on a failed status nothing below runs.
        if (!response.status.isSuccess()) throwListRulesetsError(context, call)

        val builder = ListRulesetsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload the builder stays empty and still goes through correctErrors and build.
        if (payload != null) {
            deserializeListRulesetsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
