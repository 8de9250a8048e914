/*
 * Writes a CsvOutputOptions value as a struct holding only Delimiter, using the same JSON name the
 * matching deserializer reads.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CsvOutputOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCsvOutputOptionsDocument(serializer: Serializer, input: CsvOutputOptions) {
    
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
    }
    
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null delimiter is omitted, which leaves a struct with no fields rather than an
        // explicit null.
        input.delimiter?.let { field(DELIMITER_DESCRIPTOR, it) }
    }.endStruct()

}
