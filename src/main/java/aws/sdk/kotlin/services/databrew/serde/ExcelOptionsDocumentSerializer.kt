/*
 * Writes an ExcelOptions as a JSON object, emitting SheetNames, SheetIndexes and HeaderRow in that
 * order regardless of the order in OBJ_DESCRIPTOR. Every member is optional: a null value drops
 * its key, while an empty list still writes an empty array.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ExcelOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeExcelOptionsDocument(serializer: Serializer, input: ExcelOptions) {
    val HEADERROW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HeaderRow"))
    val SHEETINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SheetIndexes"))
    val SHEETNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SheetNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEADERROW_DESCRIPTOR)
        field(SHEETINDEXES_DESCRIPTOR)
        field(SHEETNAMES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Sheet names are written in list order with no filtering or deduplication, so duplicates
        // pass through unchanged.
        input.sheetNames?.let { inputVal ->
            listField(SHEETNAMES_DESCRIPTOR) {
                for (el0 in inputVal) {
                    serializeString(el0)
                }
            }
        }
        input.sheetIndexes?.let { inputVal ->
            listField(SHEETINDEXES_DESCRIPTOR) {
                for (el0 in inputVal) {
                    serializeInt(el0)
                }
            }
        }
        // Only null is skipped, so a headerRow of false is still written explicitly as false.
        input.headerRow?.let { inputVal ->
            field(HEADERROW_DESCRIPTOR, inputVal)
        }
    }
}
