/*
 * Builds the POST request that stops one job run by placing the input's name and run id, each
 * label-encoded, into a fixed URL path; no body or headers are set.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.StopJobRunRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StopJobRunOperationSerializer : HttpSerialize<StopJobRunRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: StopJobRunRequest,
    ) = HttpRequestBuilder().apply {
        method = aws.smithy.kotlin.runtime.http.HttpMethod.POST
        url {
            val segments = listOf(
                "jobs",
                input.name.toString().encodeLabel(),
                "jobRun",
                input.runId.toString().encodeLabel(),
                "stopJobRun",
            )
            // The prefix supplies the leading slash, giving
            // /jobs/{name}/jobRun/{runId}/stopJobRun, with each label escaped to stay one segment.
            path = segments.joinToString(separator = "/", prefix = "/")
        }
    }
}
