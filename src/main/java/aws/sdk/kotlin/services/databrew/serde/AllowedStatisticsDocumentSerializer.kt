/*
 * Writes an AllowedStatistics to a Serializer as a JSON object whose Statistics key holds each
 * string in list order.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.AllowedStatistics
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an AllowedStatistics as a JSON object; null members are left out.
 */
fun serializeAllowedStatisticsDocument(serializer: Serializer, input: AllowedStatistics) {
    // This JSON name must match the one in deserializeAllowedStatisticsDocument, so that a written
    // object reads back the same.
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Statistics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATISTICS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written without a null check, so the Statistics key appears even for an empty list, as
        // [].
        listField(STATISTICS_DESCRIPTOR) {
            for (el0 in input.statistics) {
                serializeString(el0)
            }
        }
    }
}
