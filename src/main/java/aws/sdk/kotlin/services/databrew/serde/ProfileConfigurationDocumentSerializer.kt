package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ProfileConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeProfileConfigurationDocument(serializer: Serializer, input: ProfileConfiguration) {
    // JsonSerialName fixes the exact JSON key, so renaming it changes the payload sent.
    val COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ColumnStatisticsConfigurations"))
    val DATASETSTATISTICSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatasetStatisticsConfiguration"))
    val ENTITYDETECTORCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EntityDetectorConfiguration"))
    val PROFILECOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ProfileColumns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR)
        field(DATASETSTATISTICSCONFIGURATION_DESCRIPTOR)
        field(ENTITYDETECTORCONFIGURATION_DESCRIPTOR)
        field(PROFILECOLUMNS_DESCRIPTOR)
    }

    // Members are written in the order of the statements below, not the descriptor order. Null
    // members are left out entirely rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.datasetStatisticsConfiguration?.let {field(DATASETSTATISTICSCONFIGURATION_DESCRIPTOR, it, ::serializeStatisticsConfigurationDocument)}
        // A null list is omitted, but an empty list still writes an empty array, so null and empty
        // stay distinct on the wire.
        input.profileColumns?.let {
            listField(PROFILECOLUMNS_DESCRIPTOR) {
                for(v in it) {
                    // Each element is written as its own nested JSON object.
                    serializeSdkSerializable(asSdkSerializable(v, ::serializeColumnSelectorDocument))
                }
            }
        }
        input.columnStatisticsConfigurations?.let {
            listField(COLUMNSTATISTICSCONFIGURATIONS_DESCRIPTOR) {
                for(v in it) {
                    serializeSdkSerializable(asSdkSerializable(v, ::serializeColumnStatisticsConfigurationDocument))
                }
            }
        }
        input.entityDetectorConfiguration?.let {
            field(ENTITYDETECTORCONFIGURATION_DESCRIPTOR, it, ::serializeEntityDetectorConfigurationDocument)
        }
    }
}
