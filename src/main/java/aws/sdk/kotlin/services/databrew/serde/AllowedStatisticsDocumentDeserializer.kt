/*
 * Reads one AllowedStatistics from a shared Deserializer positioned at a JSON object, collecting
 * the Statistics array into a list of strings and passing over any other key. The builder is
 * corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.AllowedStatistics
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one AllowedStatistics object. Members absent from the JSON stay unset.
 */
fun deserializeAllowedStatisticsDocument(deserializer: Deserializer): AllowedStatistics {
    val builder = AllowedStatistics.Builder()
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Statistics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATISTICS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // The list is read through the same deserializer the struct uses, so the stream
                // moves past the whole array before the next key is looked for.
                STATISTICS_DESCRIPTOR.index -> builder.statistics =
                    deserializer.deserializeList(STATISTICS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null element aborts the whole read: ["a", null] throws
                            // DeserializationException at the second element. An empty array []
                            // yields an empty list rather than leaving statistics unset.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Statistics'.")
                            col0.add(deserializeString())
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
