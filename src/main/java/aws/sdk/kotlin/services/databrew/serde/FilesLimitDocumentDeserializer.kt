/*
 * Reads a FilesLimit object from a JSON-style deserializer. Three field descriptors are registered
 * on an object descriptor, and each field the stream yields is matched by its descriptor index and
 * stored on a builder. Fields the descriptor does not list are skipped, and the builder goes
 * through correctErrors before build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FilesLimit
import aws.sdk.kotlin.services.databrew.model.Order
import aws.sdk.kotlin.services.databrew.model.OrderedBy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeFilesLimitDocument(deserializer: Deserializer): FilesLimit {
    val builder = FilesLimit.Builder()
    val MAXFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxFiles"))
    val ORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Order"))
    val ORDEREDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("OrderedBy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXFILES_DESCRIPTOR)
        field(ORDER_DESCRIPTOR)
        field(ORDEREDBY_DESCRIPTOR)
    }
    // Fields may arrive in any order. The loop runs until findNextFieldIndex returns null, so a
    // field that never appears leaves its builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MAXFILES_DESCRIPTOR.index -> builder.maxFiles = deserializeInt()
                // Order and OrderedBy arrive as strings and are turned into their enum types by
                // fromValue.
                ORDER_DESCRIPTOR.index -> builder.order = Order.fromValue(deserializeString())
                ORDEREDBY_DESCRIPTOR.index -> builder.orderedBy = OrderedBy.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors()
                      .build()
}
