/*
 * Writes the mode by its wire string and the size as a JSON number, under the same key names that
 * deserializeJobSampleDocument reads. Mode comes before Size in the output.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.JobSample
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a JobSample as a JSON object; null members are left out.
 */
fun serializeJobSampleDocument(serializer: Serializer, input: JobSample) {
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODE_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // it.value is the enum's wire string, the same text that SampleMode.fromValue takes on the
        // reading side.
        input.mode?.let { field(MODE_DESCRIPTOR, it.value) }
        // A JobSample with both members null writes just {}.
        input.size?.let { field(SIZE_DESCRIPTOR, it) }
    }
}
