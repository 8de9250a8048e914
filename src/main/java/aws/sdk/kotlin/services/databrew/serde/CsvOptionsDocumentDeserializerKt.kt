/*
 * Reads a CsvOptions object from a Deserializer. Two field descriptors, keyed by their JSON names,
 * are grouped into an object descriptor. A loop then reads fields in whatever order they arrive
 * into a builder, which is built once the struct ends.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CsvOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeCsvOptionsDocument(deserializer: Deserializer): CsvOptions {
    val builder = CsvOptions.Builder()
    
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))
    val HEADERROW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HeaderRow"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
        field(HEADERROW_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index marks the end of the struct and exits the loop. Unrecognized fields are
            // skipped, so extra keys in the input do not fail the read.
            when (findNextFieldIndex()) {
                DELIMITER_DESCRIPTOR.index -> builder.delimiter = deserializeString()
                HEADERROW_DESCRIPTOR.index -> builder.headerRow = deserializeBoolean()
                null -> break
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
