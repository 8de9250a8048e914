/*
 * Writes a FormatOptions value as one JSON object with optional Csv, Excel and Json keys, each
 * holding a nested struct written by that type's own document serializer. The same descriptor
 * instances registered in the object descriptor are passed when each field is written, which ties
 * every value to its JSON name.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FormatOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeFormatOptionsDocument(serializer: Serializer, input: FormatOptions) {
    val CsvRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Csv"))
    val ExcelRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Excel"))
    val JsonRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Json"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CsvRefDocDescriptor)
        field(ExcelRefDocDescriptor)
        field(JsonRefDocDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null members are left out entirely rather than written as null, so an input with all
        // three null produces an empty object; members are written in the order Json, Excel, Csv.
        input.json?.let { field(JsonRefDocDescriptor, it, ::serializeJsonOptionsDocument) }
        input.excel?.let { field(ExcelRefDocDescriptor, it, ::serializeExcelOptionsDocument) }
        input.csv?.let { field(CsvRefDocDescriptor, it, ::serializeCsvOptionsDocument) }
    }
}
