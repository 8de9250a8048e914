/*
 * Writes an EntityDetectorConfiguration as a JSON object through the smithy Serializer, building
 * its field descriptors afresh on each call and then emitting the two list members. EntityTypes is
 * always written, while AllowedStatistics appears only when set, and each of its elements is
 * handed to serializeAllowedStatisticsDocument as a nested object.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.EntityDetectorConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeEntityDetectorConfigurationDocument(serializer: Serializer, input: EntityDetectorConfiguration) {
    val ALLOWEDSTATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedStatistics"))
    val ENTITYTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EntityTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDSTATISTICS_DESCRIPTOR)
        field(ENTITYTYPES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // EntityTypes is iterated without a null check, so an empty list still writes an empty
        // EntityTypes array rather than dropping the key.
        listField(ENTITYTYPES_DESCRIPTOR) {
            for (el0 in input.entityTypes) {
                serializeString(el0)
            }
        }
        // A null allowedStatistics omits the key entirely instead of writing null or an empty
        // array.
        input.allowedStatistics?.let { inputVal ->
            listField(ALLOWEDSTATISTICS_DESCRIPTOR) {
                for (el0 in inputVal) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeAllowedStatisticsDocument))
                }
            }
        }
    }
}
