/*
 * Builds the HTTP request for CreateDataset: a POST to the single path segment datasets, with a
 * JSON body produced by serializeCreateDatasetOperationBody.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CreateDatasetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateDatasetOperationSerializer : HttpSerializer.NonStreaming<CreateDatasetRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDatasetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each segment is percent-encoded before being added to the encoded segments.
            // "datasets" has no characters to escape, so it is added unchanged.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("datasets"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeCreateDatasetOperationBody(context, input))
        // setMissing adds the JSON Content-Type only when that header is absent, so a value
        // already set is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
