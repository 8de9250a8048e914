/*
 * Writes a DatabaseInputDefinition as a JSON object with one key per field, and hands the nested
 * temp directory to serializeS3LocationDocument. The function registers the four file-private
 * field descriptors in an object descriptor. It then opens a struct on the serializer and emits
 * the fields in its own order, taking each JSON key from the descriptor's JsonSerialName.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseInputDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDatabaseInputDefinitionDocument(serializer: Serializer, input: DatabaseInputDefinition) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
            field(DATABASETABLENAME_DESCRIPTOR)
            field(GLUECONNECTIONNAME_DESCRIPTOR)
            field(QUERYSTRING_DESCRIPTOR)
            field(TEMPDIRECTORY_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This field is written without a null check, while the three fields after it are emitted
        // only when non-null. An absent optional value therefore leaves no key in the output.
        field(GLUECONNECTIONNAME_DESCRIPTOR, input.glueConnectionName)
input.databaseTableName?.let { field(DATABASETABLENAME_DESCRIPTOR, it) }
input.tempDirectory?.let { field(TEMPDIRECTORY_DESCRIPTOR, it, ::serializeS3LocationDocument) }
input.queryString?.let { field(QUERYSTRING_DESCRIPTOR, it) }
        }
}

private val DATABASETABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseTableName"))

private val GLUECONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlueConnectionName"))

private val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryString"))

private val TEMPDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TempDirectory"))
