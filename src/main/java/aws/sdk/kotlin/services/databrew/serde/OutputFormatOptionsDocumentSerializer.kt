/*
 * Writes OutputFormatOptions as a JSON object whose one possible key, Csv, is a nested object.
 * When csv is null the output is {}.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.OutputFormatOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an OutputFormatOptions as a JSON object; null members are left out.
 */
fun serializeOutputFormatOptionsDocument(serializer: Serializer, input: OutputFormatOptions) {
    val CSV_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Csv"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CSV_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested object is written in place as the value of Csv by
        // serializeCsvOutputOptionsDocument.
        input.csv?.let { field(CSV_DESCRIPTOR, it, ::serializeCsvOutputOptionsDocument) }
    }
}
