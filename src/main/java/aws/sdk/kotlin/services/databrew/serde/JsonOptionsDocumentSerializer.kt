/*
 * Writes JsonOptions as a JSON object holding MultiLine as a boolean, the same key that
 * deserializeJsonOptionsDocument reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.JsonOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a JsonOptions as a JSON object; null members are left out.
 */
fun serializeJsonOptionsDocument(serializer: Serializer, input: JsonOptions) {
    val MULTILINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("MultiLine"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MULTILINE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A multiLine of false is still written as "MultiLine": false. Only null leaves the key
        // out and gives {}.
        input.multiLine?.let { field(MULTILINE_DESCRIPTOR, it) }
    }
}
