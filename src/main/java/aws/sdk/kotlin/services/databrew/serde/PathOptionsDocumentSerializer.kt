/*
 * Writes a PathOptions as a JSON object, emitting a key only for fields that are non-null. Each
 * nested value is written by its own document serializer. The key order here
 * (LastModifiedDateCondition before FilesLimit) differs from the descriptor order, which is
 * harmless because the deserializer matches fields by name.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.PathOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePathOptionsDocument(serializer: Serializer, input: PathOptions) {
    val FILESLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilesLimit"))
    val LASTMODIFIEDDATECONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LastModifiedDateCondition"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILESLIMIT_DESCRIPTOR)
        field(LASTMODIFIEDDATECONDITION_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.lastModifiedDateCondition?.let { field(LASTMODIFIEDDATECONDITION_DESCRIPTOR, it, ::serializeFilterExpressionDocument) }
        input.filesLimit?.let { field(FILESLIMIT_DESCRIPTOR, it, ::serializeFilesLimitDocument) }
        // A null parameters map omits the Parameters key entirely, while an empty map still writes
        // an empty object.
        if (input.parameters != null) {
            mapField(PARAMETERS_DESCRIPTOR) {
                // Keys are written unchanged, and each value is wrapped with asSdkSerializable so
                // its entry is written by serializeDatasetParameterDocument.
                input.parameters.forEach { (key, value) -> entry(key, asSdkSerializable(value, ::serializeDatasetParameterDocument)) }
            }
        }
    }
}
