/*
 * Writes a FilesLimit as a struct, using the same three JSON names that the matching deserializer
 * reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FilesLimit
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeFilesLimitDocument(serializer: Serializer, input: FilesLimit) {
    val MAXFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxFiles"))
    val ORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Order"))
    val ORDEREDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("OrderedBy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXFILES_DESCRIPTOR)
        field(ORDER_DESCRIPTOR)
        field(ORDEREDBY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // MaxFiles is passed without a null check, unlike the two enum fields below.
        field(MAXFILES_DESCRIPTOR, input.maxFiles)
        // Each enum field is written as its value string, and only when it is set. OrderedBy is
        // written before Order, which is the reverse of the order in the descriptor.
        if (input.orderedBy != null) {
            field(ORDEREDBY_DESCRIPTOR, input.orderedBy.value)
        }

        if (input.order != null) {
            field(ORDER_DESCRIPTOR, input.order.value)
        }

    }
}
