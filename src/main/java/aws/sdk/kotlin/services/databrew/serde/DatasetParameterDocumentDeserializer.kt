/*
 * Reads a DatasetParameter from a structured document, such as JSON, by matching each member name
 * to a field descriptor and filling a builder. Nested DatetimeOptions and Filter values are passed
 * to their own document deserializers with the same deserializer. Each of those reads its whole
 * sub-object before this loop asks for the next field.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatasetParameter
import aws.sdk.kotlin.services.databrew.model.ParameterType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDatasetParameterDocument(deserializer: Deserializer): DatasetParameter {
    val builder = DatasetParameter.Builder()
    // Descriptor names must match the wire keys exactly, because a key with no matching descriptor
    // is skipped rather than stored.
    val CREATECOLUMN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CreateColumn"))
    val DATETIMEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatetimeOptions"))
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filter"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATECOLUMN_DESCRIPTOR)
        field(DATETIMEOPTIONS_DESCRIPTOR)
        field(FILTER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a known member's index or null at the end of the object.
            // Any other index falls through to skipValue, so an unrecognised key's value is
            // consumed and the reader stays aligned.
            when(findNextFieldIndex()) {
                CREATECOLUMN_DESCRIPTOR.index -> builder.createColumn = deserializeBoolean()
                DATETIMEOPTIONS_DESCRIPTOR.index -> builder.datetimeOptions = deserializeDatetimeOptionsDocument(deserializer)
                FILTER_DESCRIPTOR.index -> builder.filter = deserializeFilterExpressionDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The enum arrives in its string form and is turned into a ParameterType by
                // fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { ParameterType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been read, so members absent from the input are still
    // unset here.
    builder.correctErrors()
    return builder.build()
}
