/*
 * Builds the PUT request for the send-project-session-action call. The name goes into the URI
 * path, and the other request fields are written as a JSON body by
 * serializeSendProjectSessionActionOperationBody.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class SendProjectSessionActionOperationSerializer : HttpSerializer.NonStreaming<SendProjectSessionActionRequest> {
    override fun serialize(context: ExecutionContext, input: SendProjectSessionActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("projects"))
            // The path becomes /projects/{name}/sendProjectSessionAction, with the name encoded as
            // one label segment; a null name throws IllegalArgumentException before any body is
            // built.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            add(PercentEncoding.Path.encode("sendProjectSessionAction"))
        }
        
        builder.body = HttpBody.fromBytes(serializeSendProjectSessionActionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // The header is added only for a non-Empty body, and setMissing keeps any Content-Type
            // already present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
