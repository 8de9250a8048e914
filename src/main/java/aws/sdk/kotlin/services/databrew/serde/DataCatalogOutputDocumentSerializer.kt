/*
 * Writes a DataCatalogOutput as a JSON object using the same six descriptors and member names as
 * the matching deserializer. CatalogId, S3Options and DatabaseOptions are written only when they
 * are non-null. The two nested structs are written by their own document serializers.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataCatalogOutput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDataCatalogOutputDocument(serializer: Serializer, input: DataCatalogOutput) {
    val CATALOGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CatalogId"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseName"))
    val DATABASEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseOptions"))
    val OVERWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Overwrite"))
    val S3OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Options"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATALOGID_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATABASEOPTIONS_DESCRIPTOR)
        field(OVERWRITE_DESCRIPTOR)
        field(S3OPTIONS_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
            
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // CatalogId, S3Options and DatabaseOptions are wrapped in let, so a null value produces no
        // member at all. DatabaseName, TableName and Overwrite are passed with no null check.
        input.catalogId?.let { field(CATALOGID_DESCRIPTOR, it)}
        field(DATABASENAME_DESCRIPTOR, input.databaseName)
        field(TABLENAME_DESCRIPTOR, input.tableName)
        // The function reference lets the nested serializer write its object as the value of this
        // member, inside the enclosing struct.
        input.s3Options?.let { field(S3OPTIONS_DESCRIPTOR, it, ::serializeS3TableOutputOptionsDocument )}
        input.databaseOptions?.let { field(DATABASEOPTIONS_DESCRIPTOR, it, ::serializeDatabaseTableOutputOptionsDocument )}
        // Members are emitted in the order of these calls, not in the order they were registered
        // in OBJ_DESCRIPTOR.
        field(OVERWRITE_DESCRIPTOR, input.overwrite)
    }
}
