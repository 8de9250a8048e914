/*
 * Reads a CsvOutputOptions object, whose only field is Delimiter, from a Deserializer into a
 * builder, and builds it when the struct ends.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CsvOutputOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCsvOutputOptionsDocument(deserializer: Deserializer): CsvOutputOptions {
    val builder = CsvOutputOptions.Builder()
    
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Delimiter is the only known index. Any other field is skipped, and null marks the
            // end of the struct, which exits the loop. A missing Delimiter leaves the builder's
            // value unset.
            when (findNextFieldIndex()) {
                DELIMITER_DESCRIPTOR.index -> builder.delimiter = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
