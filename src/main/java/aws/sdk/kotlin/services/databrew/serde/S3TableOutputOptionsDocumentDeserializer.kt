/*
 * Reads an S3TableOutputOptions JSON object whose only known key, Location, is a nested
 * S3Location. That value goes to deserializeS3LocationDocument on this same deserializer, which
 * reads the nested object so the loop continues at the next key. Other keys are skipped. Once the
 * object ends, correctErrors runs and the options are built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.S3TableOutputOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one S3TableOutputOptions object. Members absent from the JSON stay unset.
 */
fun deserializeS3TableOutputOptionsDocument(deserializer: Deserializer): S3TableOutputOptions {
    val builder = S3TableOutputOptions.Builder()
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // If Location appears twice in the JSON, it is read twice and the second result
                // replaces the first.
                LOCATION_DESCRIPTOR.index -> builder.location = deserializeS3LocationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
