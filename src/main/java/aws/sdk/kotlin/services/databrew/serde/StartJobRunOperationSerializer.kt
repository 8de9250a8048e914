/*
 * Builds the StartJobRun HTTP request: a POST to jobs/{name}/startJobRun, with no body or headers
 * set here.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StartJobRunRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StartJobRunOperationSerializer : HttpSerializer.NonStreaming<StartJobRunRequest> {
    override fun serialize(context: ExecutionContext, input: StartJobRunRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null name fails here with IllegalArgumentException before any path segment is
            // added, because the job name is part of the path.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("jobs"))
                // The caller-supplied name uses the label encoding, while the two fixed segments
                // use the path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("startJobRun"))
            }
        }

        return builder
    }
}
