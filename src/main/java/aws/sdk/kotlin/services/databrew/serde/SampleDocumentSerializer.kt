/*
 * Writes a Sample as one JSON object, using the same key names, Size and Type, that
 * deserializeSampleDocument reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Sample
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Sample as a JSON object; null members are left out.
 */
fun serializeSampleDocument(serializer: Serializer, input: Sample) {
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.size?.let { field(SIZE_DESCRIPTOR, it) }
        // input.type is dereferenced without a null check, so the model declares it non-null and
        // Type is always written, as its enum string value, while Size is written only when set.
        field(TYPE_DESCRIPTOR, input.type.value)
    }
}
