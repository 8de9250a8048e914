/*
 * Reads one ColumnStatisticsConfiguration by delegating its nested parts. Each element of the
 * Selectors array goes to deserializeColumnSelectorDocument, and the Statistics object goes to
 * deserializeStatisticsConfigurationDocument. All of them share one Deserializer, so each helper
 * consumes its own object and leaves the stream at the next key.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnSelector
import aws.sdk.kotlin.services.databrew.model.ColumnStatisticsConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ColumnStatisticsConfiguration object. Members absent from the JSON stay unset.
 */
fun deserializeColumnStatisticsConfigurationDocument(deserializer: Deserializer): ColumnStatisticsConfiguration {
    val builder = ColumnStatisticsConfiguration.Builder()
    val SELECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Selectors"))
    // Marked Struct because the Statistics value is a nested object with its own reader, not a
    // list like Selectors.
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Statistics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SELECTORS_DESCRIPTOR)
        field(STATISTICS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                SELECTORS_DESCRIPTOR.index -> builder.selectors =
                    deserializer.deserializeList(SELECTORS_DESCRIPTOR) {
                        val col0 = mutableListOf<ColumnSelector>()
                        while (hasNextElement()) {
                            // A null in the array fails the whole read: [{"Name":"a"}, null]
                            // throws on the second element instead of adding a null selector.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Selectors'.")
                            col0.add(deserializeColumnSelectorDocument(deserializer))
                        }
                        col0
                    }
                // Called with the outer deserializer, so the nested reader consumes the Statistics
                // object before findNextFieldIndex looks for the next key here.
                STATISTICS_DESCRIPTOR.index -> builder.statistics = deserializeStatisticsConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
