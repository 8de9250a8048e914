/*
 * Writes a DatasetParameter as a JSON object through the given Serializer. Its nested
 * DatetimeOptions and Filter structs are handed to their own document serializers, passed as
 * function references, which write them inside this object. Optional properties are written only
 * when non-null.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DatasetParameter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDatasetParameterDocument(serializer: Serializer, input: DatasetParameter) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // The enum goes out as its value string, matching the Enum kind of TYPE_DESCRIPTOR.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.datetimeOptions?.let { field(DATETIMEOPTIONS_DESCRIPTOR, it, ::serializeDatetimeOptionsDocument) }
        // createColumn is a plain Boolean, so it is written only when true; createColumn = false
        // and an unset flag give the same JSON, with no CreateColumn member.
        if (input.createColumn) {
            field(CREATECOLUMN_DESCRIPTOR, input.createColumn)
        }
        input.filter?.let { field(FILTER_DESCRIPTOR, it, ::serializeFilterExpressionDocument) }
    }
}
