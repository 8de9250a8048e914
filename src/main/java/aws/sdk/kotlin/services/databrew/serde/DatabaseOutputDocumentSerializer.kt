/*
 * Writes a DatabaseOutput as a JSON object, using the same JSON names that
 * deserializeDatabaseOutputDocument reads through its own copies of these descriptors. The
 * descriptors are private at top level, so each file keeps its own same-named set without
 * clashing.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseOutput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDatabaseOutputDocument(serializer: Serializer, input: DatabaseOutput) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
            field(DATABASEOPTIONS_DESCRIPTOR)
            field(DATABASEOUTPUTMODE_DESCRIPTOR)
            field(GLUECONNECTIONNAME_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(GLUECONNECTIONNAME_DESCRIPTOR, input.glueConnectionName)
input.databaseOptions?.let { field(DATABASEOPTIONS_DESCRIPTOR, it, ::serializeDatabaseTableOutputOptionsDocument) }
// The enum is written as its value string, which the reader maps back through
// DatabaseOutputMode.fromValue. This field and the options struct above are left out when null,
// and the options struct is written by serializeDatabaseTableOutputOptionsDocument.
input.databaseOutputMode?.let { field(DATABASEOUTPUTMODE_DESCRIPTOR, it.value) }
        }
}

private val DATABASEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseOptions"))

private val DATABASEOUTPUTMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatabaseOutputMode"))

private val GLUECONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlueConnectionName"))
