/*
 * Turns an S3TableOutputOptions into one JSON object whose only key, Location, is written as a
 * nested object by serializeS3LocationDocument.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.S3TableOutputOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a S3TableOutputOptions as a JSON object; null members are left out.
 */
fun serializeS3TableOutputOptionsDocument(serializer: Serializer, input: S3TableOutputOptions) {
    // SerialKind.Struct marks Location as a nested object, so its content comes from the
    // serializer function passed to field below rather than from a scalar write.
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(LOCATION_DESCRIPTOR, input.location, ::serializeS3LocationDocument)
    }
}
