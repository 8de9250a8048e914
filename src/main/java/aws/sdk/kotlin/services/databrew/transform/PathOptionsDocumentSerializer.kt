/*
 * Writes a PathOptions as one JSON object, emitting a key only for properties that are non-null
 * and handing each nested value to its own document serializer. Descriptors are rebuilt on each
 * call. The struct block writes LastModifiedDateCondition before FilesLimit, whatever order the
 * descriptors were registered in.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.PathOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePathOptionsDocument(serializer: Serializer, input: PathOptions) {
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
        // Each map entry keeps its string key and wraps its value with asSdkSerializable, so that
        // serializeDatasetParameterDocument writes it; a null map leaves out the Parameters key
        // entirely.
        input.parameters?.let {
            mapField(PARAMETERS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value.asSdkSerializable(::serializeDatasetParameterDocument))
                }
            }
        }
    }
}
