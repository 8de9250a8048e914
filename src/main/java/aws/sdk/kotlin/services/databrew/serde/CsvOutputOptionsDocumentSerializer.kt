/*
 * Writes CsvOutputOptions as a JSON object, mirroring the deserializer. It registers the same
 * "Delimiter" descriptor, and serializeStruct emits whatever fields its block writes.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CsvOutputOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCsvOutputOptionsDocument(serializer: Serializer, input: CsvOutputOptions) {
    val DELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Delimiter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELIMITER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null delimiter produces no key at all, so the written object can be empty.
        input.delimiter?.let { field(DELIMITER_DESCRIPTOR, it) }
    }
}
