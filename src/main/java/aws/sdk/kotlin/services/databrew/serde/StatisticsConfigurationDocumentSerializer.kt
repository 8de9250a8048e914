/*
 * Writes a StatisticsConfiguration as a JSON object, with "IncludedStatistics" as an array of
 * strings and "Overrides" as an array of objects, each written by
 * serializeStatisticOverrideDocument. Descriptors are rebuilt on each call, and a null list is
 * omitted rather than written.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StatisticsConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStatisticsConfigurationDocument(serializer: Serializer, input: StatisticsConfiguration) {
    val INCLUDEDSTATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IncludedStatistics"))

    val OVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Overrides"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDEDSTATISTICS_DESCRIPTOR)
        field(OVERRIDES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {

        // A list that is empty but not null is still written, as [].
        input.includedStatistics?.let {
            listField(INCLUDEDSTATISTICS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }

        input.overrides?.let {
            listField(OVERRIDES_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each element with its serializer function, so the
                    // nested object is written inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeStatisticOverrideDocument))
                }
            }
        }
    }
}
