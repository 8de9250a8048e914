/*
 * Writes DataCatalogInputDefinition as a JSON object, using the same four key names the
 * deserializer recognises. The string fields are passed straight to field. TempDirectory is
 * written as a nested object, with serializeS3LocationDocument supplied as the writer for that
 * value.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataCatalogInputDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDataCatalogInputDefinitionDocument(serializer: Serializer, input: DataCatalogInputDefinition) {
    val CATALOGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CatalogId"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseName"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val TEMPDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TempDirectory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATALOGID_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(TEMPDIRECTORY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null catalogId writes no CatalogId key.
        input.catalogId?.let { field(CATALOGID_DESCRIPTOR, it) }
        // DatabaseName and TableName are passed on without a null check, unlike the optional
        // fields around them. What a null value produces is decided by the imported field
        // extension.
        field(DATABASENAME_DESCRIPTOR, input.databaseName)
        field(TABLENAME_DESCRIPTOR, input.tableName)
        // A null tempDirectory omits the key, so the nested S3 location writer runs only when a
        // value is present.
        input.tempDirectory?.let { field(TEMPDIRECTORY_DESCRIPTOR, it, ::serializeS3LocationDocument) }
    }
}
