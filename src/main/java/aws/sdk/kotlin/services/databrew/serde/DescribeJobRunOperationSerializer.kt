/*
 * Turns a DescribeJobRunRequest into a bodiless GET request whose path carries the job name and
 * run id, so both must be set before serialize is called.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeJobRunRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeJobRunOperationSerializer : HttpSerializer.NonStreaming<DescribeJobRunRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeJobRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both checks run before any segment is added, so a null name or runId throws
            // IllegalArgumentException and no partial path is built.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            require(input.runId != null) { "runId is bound to the URI and must not be null" }
            // For name "sales" and runId "r1" the path becomes /jobs/sales/jobRun/r1, with each
            // label escaped as its own segment.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("jobs"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("jobRun"))
                add(PercentEncoding.SmithyLabel.encode(input.runId))
            }
        }
        return builder
    }
}
