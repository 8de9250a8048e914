/*
 * Writes a DatasetParameter as a structured object whose keys are the same ones its deserializer
 * reads. Name, Type and CreateColumn are passed straight to field. The nested DatetimeOptions and
 * Filter objects are written only when set, and each goes to its own serializer on the same
 * serializer.
 */
package aws.sdk.kotlin.services.databrew.serde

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
    // Members are written in the order of the calls below, not the descriptor order, and a reader
    // that matches by key name does not depend on that order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(NAME_DESCRIPTOR, input.name)
        // Type is written as its string value, the form that ParameterType.fromValue turns back
        // into the enum on reading.
        field(TYPE_DESCRIPTOR, input.type.value)
        // Inside field's lambda, this is the struct serializer, so the nested object is written
        // under the DatetimeOptions key.
        input.datetimeOptions?.let { field(DATETIMEOPTIONS_DESCRIPTOR, it) { t -> serializeDatetimeOptionsDocument(this, t) } }
        field(CREATECOLUMN_DESCRIPTOR, input.createColumn)
        input.filter?.let { field(FILTER_DESCRIPTOR, it) { t -> serializeFilterExpressionDocument(this, t) } }
    }
}
