/*
 * Reads a JSON object into CsvOutputOptions by filling a builder and then building it. The object
 * descriptor recognises only the "Delimiter" key. The loop keeps asking for the next field index
 * until it gets null. It reads Delimiter as a string and skips the value of any other key.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CsvOutputOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCsvOutputOptionsDocument(deserializer: Deserializer): CsvOutputOptions {
    val builder = CsvOutputOptions.Builder()
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If Delimiter never appears, builder.delimiter is simply not assigned here.
                DELIMITER_DESCRIPTOR.index -> builder.delimiter = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
