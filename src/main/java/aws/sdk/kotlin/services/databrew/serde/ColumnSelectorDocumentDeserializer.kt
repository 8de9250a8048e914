/*
 * Reads one ColumnSelector from a JSON object inside a larger stream, setting name and regex from
 * the Name and Regex keys in whatever order they appear.
 * deserializeColumnStatisticsConfigurationDocument calls it once per element of its Selectors
 * array.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnSelector
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ColumnSelector object. Members absent from the JSON stay unset.
 */
fun deserializeColumnSelectorDocument(deserializer: Deserializer): ColumnSelector {
    val builder = ColumnSelector.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REGEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Regex"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(REGEX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value: {"Name":"a","Name":"b"} leaves name
                // as "b".
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REGEX_DESCRIPTOR.index -> builder.regex = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // For {} neither key matches, so the selector reaches correctErrors and build with name and
    // regex both unset.
    builder.correctErrors()
    return builder.build()
}
