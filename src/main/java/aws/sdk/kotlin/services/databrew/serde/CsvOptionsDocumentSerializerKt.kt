/*
 * Writes a CsvOptions value as a struct, using the same two descriptors and JSON names that the
 * matching deserializer reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CsvOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCsvOptionsDocument(serializer: Serializer, input: CsvOptions) {
    
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))
    val HEADERROW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HeaderRow"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
        field(HEADERROW_DESCRIPTOR)
    }
    
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null properties are left out entirely rather than written as null, so a CsvOptions with
        // neither value set produces a struct with no fields.
        input.delimiter?.let { field(DELIMITER_DESCRIPTOR, it) }
        input.headerRow?.let { field(HEADERROW_DESCRIPTOR, it) }
    }.endStruct()

}
