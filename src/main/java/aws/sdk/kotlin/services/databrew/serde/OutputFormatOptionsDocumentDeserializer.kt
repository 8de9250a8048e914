/*
 * Reads an OutputFormatOptions JSON object whose only known key, Csv, holds a nested object. That
 * object goes to deserializeCsvOutputOptionsDocument on the same deserializer, which reads it
 * before this loop looks for the next key. After the object ends, correctErrors and build give the
 * result.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.OutputFormatOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one OutputFormatOptions object. Members absent from the JSON stay unset.
 */
fun deserializeOutputFormatOptionsDocument(deserializer: Deserializer): OutputFormatOptions {
    val builder = OutputFormatOptions.Builder()
    val CSV_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Csv"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CSV_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // The nested reader works on the same deserializer, so it picks up at the Csv
                // value in this stream.
                CSV_DESCRIPTOR.index -> builder.csv = deserializeCsvOutputOptionsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
