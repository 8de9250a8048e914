/*
 * Reads a FormatOptions object whose three fields, Csv, Excel and Json, are each nested structs.
 * Each field index is matched and handed to the matching nested document deserializer, and the
 * result is stored on the builder. Unknown fields are skipped, and a null from findNextFieldIndex
 * ends the loop.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FormatOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeFormatOptionsDocument(deserializer: Deserializer): FormatOptions {
    val builder = FormatOptions.Builder()
    val CSV_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Csv"))
    val EXCEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Excel"))
    val JSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Json"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CSV_DESCRIPTOR)
        field(EXCEL_DESCRIPTOR)
        field(JSON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested reader is passed the same deserializer, so it consumes the nested
                // object before this loop looks for the next field.
                CSV_DESCRIPTOR.index -> builder.csv = deserializeCsvOptionsDocument(deserializer)
                EXCEL_DESCRIPTOR.index -> builder.excel = deserializeExcelOptionsDocument(deserializer)
                JSON_DESCRIPTOR.index -> builder.json = deserializeJsonOptionsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors()
                      .build()
}
