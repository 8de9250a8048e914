/*
 * Builds the JSON request body for UpdateDataset from an UpdateDatasetRequest. Four descriptors
 * map the JSON keys Format, FormatOptions, Input and PathOptions into one object descriptor. Each
 * of these request members is written only when it is non-null; the nested ones are written by
 * their own document serializers.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateDatasetRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateDatasetOperationBody(context: ExecutionContext, input: UpdateDatasetRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))

    val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))

    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))

    val PATHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PathOptions"))

    // The object descriptor registers the fields in this order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(FORMATOPTIONS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(PATHOPTIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum goes out as its value string.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        // A null member is left out entirely, not written as JSON null. For example, a request
        // with only format set gives an object with only the "Format" key.
        input.formatOptions?.let { field(FORMATOPTIONS_DESCRIPTOR, it, ::serializeFormatOptionsDocument) }
        input.input?.let { field(INPUT_DESCRIPTOR, it, ::serializeInputDocument) }
        input.pathOptions?.let { field(PATHOPTIONS_DESCRIPTOR, it, ::serializePathOptionsDocument) }
    }

    // The finished JSON comes back as a byte array.
    return serializer.toByteArray()
}
