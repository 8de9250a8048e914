/*
 * Builds the ListRulesets request as a GET to /rulesets with no body. maxResults, nextToken and
 * targetArn go into the query string only when they are non-null.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ListRulesetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListRulesetsOperationSerializer : HttpSerializer.NonStreaming<ListRulesetsRequest> {
    override fun serialize(context: ExecutionContext, input: ListRulesetsRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            path.encoded = "/rulesets"
            // Values are given decoded and encoded with the SmithyLabel scheme. For example,
            // maxResults 10 and nextToken t1 with a null targetArn yield maxResults=10 and
            // nextToken=t1.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) {
                    add("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    add("nextToken", input.nextToken)
                }
                if (input.targetArn != null) {
                    add("targetArn", input.targetArn)
                }
            }
        }
    }
}
