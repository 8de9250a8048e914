/*
 * Builds a Sample from one JSON object. The descriptors give the keys Size and Type each a field
 * index, and the loop reads the keys in whatever order the body sends them. The builder is
 * corrected and built only once the object has ended.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Sample
import aws.sdk.kotlin.services.databrew.model.SampleType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Sample object. Members absent from the JSON stay unset.
 */
fun deserializeSampleDocument(deserializer: Deserializer): Sample {
    val builder = Sample.Builder()
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                // Type arrives as a JSON string and goes through SampleType.fromValue, so the
                // builder stores the enum that call returns.
                TYPE_DESCRIPTOR.index -> builder.type = SampleType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop has consumed the whole object, just before build.
    builder.correctErrors()
    return builder.build()
}
