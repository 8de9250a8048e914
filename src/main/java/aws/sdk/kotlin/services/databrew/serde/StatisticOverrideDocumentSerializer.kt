/*
 * Writes a StatisticOverride as a JSON object with a "Statistic" string and a "Parameters" map.
 * Both field descriptors are built on every call and registered in an object descriptor before
 * anything is written. A null property is left out entirely rather than written as JSON null.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.StatisticOverride
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStatisticOverrideDocument(serializer: Serializer, input: StatisticOverride) {
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))

    val STATISTIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Statistic"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARAMETERS_DESCRIPTOR)
        field(STATISTIC_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {

        input.statistic?.let { field(STATISTIC_DESCRIPTOR, it) }

        input.parameters?.let {
            mapField(PARAMETERS_DESCRIPTOR) {
                // Each map entry becomes one key/value pair, in the map's own iteration order.
                for ((mk0, mv0) in it) {
                    entry(mk0, mv0)
                }
            }
        }
    }
}
