/*
 * Writes the UpdateProject request body as a JSON object that holds only RoleArn and Sample,
 * because the name travels in the URL instead.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateProjectRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateProjectOperationBody(context: ExecutionContext, input: UpdateProjectRequest): ByteArray {
    val serializer = JsonSerializer()
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val SAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Sample"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
        field(SAMPLE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as null, so a roleArn of "r" with no
        // sample gives {"RoleArn":"r"}.
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // Sample is a nested object, and serializeSampleDocument writes its contents.
        input.sample?.let { field(SAMPLE_DESCRIPTOR, it, ::serializeSampleDocument) }
    }
    return serializer.toByteArray()
}
