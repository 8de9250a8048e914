/*
 * Builds the HTTP request for StartProjectSession. serialize sets PUT and a three-segment path of
 * projects, the project name and startProjectSession, then calls
 * serializeStartProjectSessionOperationBody for the JSON body, which carries only AssumeControl.
 * The name travels in the path and never in the body. The body is assigned before the Content-Type
 * check because that check depends on it, and setMissing keeps any Content-Type already present.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StartProjectSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StartProjectSessionOperationSerializer : HttpSerializer.NonStreaming<StartProjectSessionRequest> {
    override fun serialize(context: ExecutionContext, input: StartProjectSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The check throws IllegalArgumentException before any path segment is added, so no
            // request is built without a name.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("projects"))
                // The name is a label that fills one segment and uses SmithyLabel encoding, while
                // the two fixed segments use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("startProjectSession"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeStartProjectSessionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeStartProjectSessionOperationBody(context: ExecutionContext, input: StartProjectSessionRequest): ByteArray {
    val serializer = JsonSerializer()
    val ASSUMECONTROL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AssumeControl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSUMECONTROL_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // AssumeControl is written only when set; with it null the struct still opens and closes,
        // so the body holds no members.
        input.assumeControl?.let { field(ASSUMECONTROL_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
