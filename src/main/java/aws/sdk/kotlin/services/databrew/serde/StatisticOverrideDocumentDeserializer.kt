/*
 * Builds a StatisticOverride from one JSON object in which Statistic is a string and Parameters is
 * a map from string to string. The struct loop dispatches on each key. The Parameters branch opens
 * a nested map reader on the same deserializer and reads every entry before the loop moves on to
 * the next key.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StatisticOverride
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one StatisticOverride object. Members absent from the JSON stay unset.
 */
fun deserializeStatisticOverrideDocument(deserializer: Deserializer): StatisticOverride {
    val builder = StatisticOverride.Builder()
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Statistic"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARAMETERS_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // A fresh map is built each time the Parameters key is met, so if the key appeared
                // twice the later map would replace the earlier one, with no merging.
                PARAMETERS_DESCRIPTOR.index -> builder.parameters =
                    deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A null entry value fails the whole read and is not dropped: for
                            // example, {"Parameters":{"k":null}} throws DeserializationException
                            // instead of giving an empty map.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Parameters'.")
                            map0[key0] = deserializeString()
                        }
                        map0
                    }
                STATISTIC_DESCRIPTOR.index -> builder.statistic = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
