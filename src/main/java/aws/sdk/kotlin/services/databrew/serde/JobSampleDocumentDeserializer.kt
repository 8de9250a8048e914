/*
 * Reads a JobSample JSON object into a model instance. Each known key sets one builder member:
 * Mode through SampleMode.fromValue and Size as a Long. Unknown keys are passed over. After the
 * object ends, the builder gets correctErrors and then build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.JobSample
import aws.sdk.kotlin.services.databrew.model.SampleMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JobSample object. Members absent from the JSON stay unset.
 */
fun deserializeJobSampleDocument(deserializer: Deserializer): JobSample {
    val builder = JobSample.Builder()
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODE_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // The mode is read as a string and mapped by its wire value, the same text that
                // serializeJobSampleDocument writes from it.value.
                MODE_DESCRIPTOR.index -> builder.mode = SampleMode.fromValue(deserializeString())
                // Size is read with deserializeLong, so values beyond the Int range are kept.
                SIZE_DESCRIPTOR.index -> builder.size = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop has consumed every key of the object.
    builder.correctErrors()
    return builder.build()
}
