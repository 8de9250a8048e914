/*
 * Writes an Output as a JSON object with up to seven keys in a fixed order. Enum members are
 * written by their wire value. The two nested objects go to serializeOutputFormatOptionsDocument
 * and serializeS3LocationDocument on the same serializer. Partition columns become a JSON array of
 * strings. Each member is checked for null on its own, so any subset of the members may appear.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Output
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an Output as a JSON object; null members are left out.
 */
fun serializeOutputDocument(serializer: Serializer, input: Output) {
    val COMPRESSIONFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CompressionFormat"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val MAXOUTPUTFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxOutputFiles"))
    val OVERWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Overwrite"))
    val PARTITIONCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PartitionColumns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPRESSIONFORMAT_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(FORMATOPTIONS_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(MAXOUTPUTFILES_DESCRIPTOR)
        field(OVERWRITE_DESCRIPTOR)
        field(PARTITIONCOLUMNS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.compressionFormat?.let { field(COMPRESSIONFORMAT_DESCRIPTOR, it.value) }
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        // The nested writer fills the FormatOptions value in place. It in turn writes its Csv
        // member through serializeCsvOutputOptionsDocument.
        input.formatOptions?.let { field(FORMATOPTIONS_DESCRIPTOR, it, ::serializeOutputFormatOptionsDocument) }
        // Location is written by serializeS3LocationDocument, which writes Bucket without a null
        // check.
        input.location?.let { field(LOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        input.maxOutputFiles?.let { field(MAXOUTPUTFILES_DESCRIPTOR, it) }
        input.overwrite?.let { field(OVERWRITE_DESCRIPTOR, it) }
        // An empty list is not null, so it still writes "PartitionColumns": []. Only a null list
        // leaves the key out.
        if (input.partitionColumns != null) {
            listField(PARTITIONCOLUMNS_DESCRIPTOR) {
                for (el0 in input.partitionColumns) {
                    // Columns are written in list order, each as a plain JSON string.
                    serializeString(el0)
                }
            }
        }
    }
}
