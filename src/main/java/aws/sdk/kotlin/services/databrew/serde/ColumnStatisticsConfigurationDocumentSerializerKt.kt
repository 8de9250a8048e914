/*
 * Writes a ColumnStatisticsConfiguration as a struct with two optional members: Selectors as a
 * list and Statistics as a nested struct. Each member is handed to its own document serializer.
 * The field descriptors are rebuilt on every call and registered in the object descriptor that
 * serializeStruct uses for the surrounding object.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnStatisticsConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeColumnStatisticsConfigurationDocument(serializer: Serializer, input: ColumnStatisticsConfiguration) {
    val SELECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Selectors"))
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Statistics"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SELECTORS_DESCRIPTOR)
        field(STATISTICS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null selectors list writes no Selectors key, and a null statistics value likewise
        // omits Statistics.
        input.selectors?.let {
            listField(SELECTORS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each selector is wrapped so that serializeColumnSelectorDocument writes it
                    // as one element of the list.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeColumnSelectorDocument))
                }
            }
        }
        input.statistics?.let {
            field(STATISTICS_DESCRIPTOR, it, ::serializeStatisticsConfigurationDocument)
        }
    }
}
