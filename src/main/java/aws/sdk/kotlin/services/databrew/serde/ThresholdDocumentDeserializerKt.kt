/*
 * Reads a Threshold from a JSON object by matching the field names Type, Unit and Value against
 * descriptors and filling a Threshold.Builder. Fields absent from the input stay unset on the
 * builder.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Threshold
import aws.sdk.kotlin.services.databrew.model.ThresholdType
import aws.sdk.kotlin.services.databrew.model.ThresholdUnit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeThresholdDocument(deserializer: Deserializer): Threshold {
    val builder = Threshold.Builder()
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Unit"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null, which marks the end of the object; each
    // matched index reads one value of that descriptor's kind.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Type and Unit arrive as strings and are mapped to their enum types through
                // fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = ThresholdType.fromValue(deserializeString())
                UNIT_DESCRIPTOR.index -> builder.unit = ThresholdUnit.fromValue(deserializeString())
                VALUE_DESCRIPTOR.index -> builder.value = deserializeDouble()
                // null ends the loop; the else branch that follows discards the value of any
                // unknown field so parsing carries on past it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
