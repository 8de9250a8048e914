/*
 * Reads a FormatOptions JSON object whose "Csv", "Excel" and "Json" members are nested objects.
 * Each member is handed to its own document deserializer, which works on the same deserializer, so
 * all of them share one read position. Members absent from the input stay unset on the builder,
 * and unrecognized ones are skipped.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.FormatOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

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
            when(findNextFieldIndex()) {
                // The nested call has to consume its whole sub-object before returning. If it did
                // not, the next findNextFieldIndex would start partway through that value. A
                // member that appears twice replaces the earlier result.
                CSV_DESCRIPTOR.index -> builder.csv = deserializeCsvOptionsDocument(deserializer)
                EXCEL_DESCRIPTOR.index -> builder.excel = deserializeExcelOptionsDocument(deserializer)
                JSON_DESCRIPTOR.index -> builder.json = deserializeJsonOptionsDocument(deserializer)
                // A null index means the object has no more fields, so the loop ends and the
                // builder is finalized.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
