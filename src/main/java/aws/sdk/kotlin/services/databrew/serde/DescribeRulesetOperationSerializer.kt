/*
 * Builds the HTTP request for DescribeRuleset as a GET with no body, whose path is the literal
 * segment rulesets followed by the ruleset name. The name is the only input member used, and it
 * must be set.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeRulesetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeRulesetOperationSerializer : HttpSerializer.NonStreaming<DescribeRulesetRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeRulesetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null name fails here with IllegalArgumentException before any path segment is
            // added.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("rulesets"))
                // The name is encoded with the label rules, not the path rules used for the
                // literal segment before it.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
