/*
 * Writes a ColumnSelector at the serializer's current position as a JSON object. It uses the same
 * Name and Regex keys that deserializeColumnSelectorDocument reads, so the two round-trip.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnSelector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ColumnSelector as a JSON object; null members are left out.
 */
fun serializeColumnSelectorDocument(serializer: Serializer, input: ColumnSelector) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REGEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Regex"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(REGEX_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each let runs only for a non-null member. A selector with just regex "^a" writes
        // {"Regex":"^a"}, and one with neither member set writes {}.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.regex?.let { field(REGEX_DESCRIPTOR, it) }
    }
}
