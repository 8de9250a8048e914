/*
 * Writes a Threshold as a JSON object using the same field names, Type, Unit and Value, that
 * deserializeThresholdDocument reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Threshold
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeThresholdDocument(
    serializer: Serializer,
    input: Threshold
) {
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Unit"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Value is written unconditionally and first, while Type and Unit are written only when
        // non-null, as their string value, so a threshold holding just a value yields an object
        // with a single Value field.
        field(VALUE_DESCRIPTOR, input.value)
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
    }
}
