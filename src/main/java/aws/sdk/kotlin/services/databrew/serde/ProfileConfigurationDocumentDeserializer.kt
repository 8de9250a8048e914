/*
 * Reads one JSON object into a ProfileConfiguration by filling a builder field by field. Field
 * descriptors are created on every call and registered in an object descriptor. A loop then asks
 * the deserializer for the next known field index and hands each nested value to the matching
 * document deserializer. The two list fields are built element by element and unknown keys are
 * skipped. Once the object is exhausted, the builder is finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnSelector
import aws.sdk.kotlin.services.databrew.model.ColumnStatisticsConfiguration
import aws.sdk.kotlin.services.databrew.model.ProfileConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeProfileConfigurationDocument(deserializer: Deserializer): ProfileConfiguration {
    val builder = ProfileConfiguration.Builder()
    val COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ColumnStatisticsConfigurations"))
    val DATASETSTATISTICSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatasetStatisticsConfiguration"))
    val ENTITYDETECTORCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EntityDetectorConfiguration"))
    val PROFILECOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ProfileColumns"))
    // Registering a descriptor here is what lets findNextFieldIndex report its index; a field left
    // out of this list would never match a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR)
        field(DATASETSTATISTICSCONFIGURATION_DESCRIPTOR)
        field(ENTITYDETECTORCONFIGURATION_DESCRIPTOR)
        field(PROFILECOLUMNS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes exactly one field, and the loop is left only through the null branch.
        loop@while (true) {
            when (findNextFieldIndex()) {
                COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR.index -> builder.columnStatisticsConfigurations =
                    deserializer.deserializeList(COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ColumnStatisticsConfiguration>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeColumnStatisticsConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                DATASETSTATISTICSCONFIGURATION_DESCRIPTOR.index -> builder.datasetStatisticsConfiguration = deserializeStatisticsConfigurationDocument(deserializer)
                ENTITYDETECTORCONFIGURATION_DESCRIPTOR.index -> builder.entityDetectorConfiguration = deserializeEntityDetectorConfigurationDocument(deserializer)
                PROFILECOLUMNS_DESCRIPTOR.index -> builder.profileColumns =
                    deserializer.deserializeList(PROFILECOLUMNS_DESCRIPTOR) {
                        // Null elements are dropped here as well, so an input of [a, null, b]
                        // yields a two-element list holding a and b.
                        val col0 = mutableListOf<ColumnSelector>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeColumnSelectorDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means the object has no more keys; any other unmatched index falls
                // to skipValue, which consumes the unknown value so the next lookup starts at the
                // following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every field has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
