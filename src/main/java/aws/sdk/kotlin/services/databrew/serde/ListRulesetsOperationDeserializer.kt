/*
 * Turns a ListRulesets HTTP response into a ListRulesetsResponse. A non-success status goes to
 * throwListRulesetsError, which always throws; otherwise any JSON body fills a builder, which is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRulesetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListRulesetsOperationDeserializer : HttpDeserializer.NonStreaming<ListRulesetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRulesetsResponse {
        if (!call.response.status.isSuccess()) throwListRulesetsError(context, call, payload)

        val builder = ListRulesetsResponse.Builder()
        // A null payload leaves every response field unset but still goes through correctErrors
        // before build.
        if (payload != null) {
            deserializeListRulesetsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
