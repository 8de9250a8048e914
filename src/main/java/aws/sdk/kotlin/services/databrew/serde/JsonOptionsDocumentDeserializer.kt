/*
 * Reads a JsonOptions JSON object whose only known key is MultiLine, a boolean. The loop consumes
 * the whole object and skips any other key. It then runs correctErrors on the builder and builds
 * the result.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.JsonOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JsonOptions object. Members absent from the JSON stay unset.
 */
fun deserializeJsonOptionsDocument(deserializer: Deserializer): JsonOptions {
    val builder = JsonOptions.Builder()
    val MULTILINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("MultiLine"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MULTILINE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // The value is read with deserializeBoolean, so {"MultiLine": true} sets multiLine
                // to true.
                MULTILINE_DESCRIPTOR.index -> builder.multiLine = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the closing brace of the object has been reached, not per key.
    builder.correctErrors()
    return builder.build()
}
