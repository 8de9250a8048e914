/*
 * Reads a StatisticsConfiguration from a JSON object by looping over its fields, filling a builder
 * and building it at the end. "IncludedStatistics" becomes a list of strings, and "Overrides"
 * becomes a list of StatisticOverride values, each parsed by deserializeStatisticOverrideDocument.
 * Fields the object descriptor doesn't know are skipped.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StatisticOverride
import aws.sdk.kotlin.services.databrew.model.StatisticsConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeStatisticsConfigurationDocument(deserializer: Deserializer): StatisticsConfiguration {
    val builder = StatisticsConfiguration.Builder()
    val INCLUDEDSTATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IncludedStatistics"))

    val OVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Overrides"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDEDSTATISTICS_DESCRIPTOR)
        field(OVERRIDES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null when the object has no more fields, which breaks the
            // loop, so the fields may arrive in any order; any unregistered key goes to skipValue
            // so the reader moves past it.
            when (findNextFieldIndex()) {
                INCLUDEDSTATISTICS_DESCRIPTOR.index -> builder.includedStatistics = deserializer.deserializeList(INCLUDEDSTATISTICS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            // A null element is consumed and then dropped via continue, so ["a",
                            // null, "b"] yields a two-element list.
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                OVERRIDES_DESCRIPTOR.index -> builder.overrides = deserializer.deserializeList(OVERRIDES_DESCRIPTOR) {
                    val col0 = mutableListOf<StatisticOverride>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeStatisticOverrideDocument(deserializer)
                        } else {
                            // Null overrides are dropped the same way as null strings above.
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A field missing from the input leaves its builder property unset, and correctErrors runs on
    // the builder before build either way.
    builder.correctErrors()
    return builder.build()
}
