/*
 * Encodes a CreateDatasetRequest as the JSON request body. Descriptors name each key, the struct
 * writer emits each non-null member, and nested structures go to their own document serializers.
 * The finished bytes are returned for the HTTP serializer to send.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CreateDatasetRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateDatasetOperationBody(context: ExecutionContext, input: CreateDatasetRequest): ByteArray {
    val serializer = JsonSerializer()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PATHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PathOptions"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(FORMATOPTIONS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PATHOPTIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Writes the enum's value string rather than the object, so the JSON holds the wire name.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        // The function reference lets the nested writer emit its own object inside this one, under
        // the given key.
        input.formatOptions?.let { field(FORMATOPTIONS_DESCRIPTOR, it, ::serializeFormatOptionsDocument) }
        input.input?.let { field(INPUT_DESCRIPTOR, it, ::serializeInputDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.pathOptions?.let { field(PATHOPTIONS_DESCRIPTOR, it, ::serializePathOptionsDocument) }
        // A null map omits the Tags key, while an empty map still writes Tags as {}.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key0, value0) in input.tags) {
                    entry(key0, value0)
                }
            }
        }
    }
    // A fresh serializer is used on each call and its bytes form the whole body, so a request with
    // every member null yields {}.
    return serializer.toByteArray()
}
