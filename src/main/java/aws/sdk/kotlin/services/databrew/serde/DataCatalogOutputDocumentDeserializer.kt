/*
 * Reads one JSON object into a DataCatalogOutput by matching each member against six field
 * descriptors and storing the decoded value on a builder. The nested DatabaseOptions and S3Options
 * objects are read by their own document deserializers from the same deserializer. Once the object
 * ends, the builder is corrected and then built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataCatalogOutput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataCatalogOutputDocument(deserializer: Deserializer): DataCatalogOutput {
    val builder = DataCatalogOutput.Builder()
        
    // The when below compares against each descriptor's index, so every field matched there must
    // also be registered in OBJ_DESCRIPTOR.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more members and ends the loop. Members with
            // unrecognised names go to skipValue, so extra keys are ignored rather than failing.
            // Members absent from the JSON leave their builder property untouched.
            when(findNextFieldIndex()) {
                CATALOGID_DESCRIPTOR.index -> builder.catalogId = deserializeString()
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                // The outer deserializer is passed on, so the nested object is read from the
                // current position in the same input.
                DATABASEOPTIONS_DESCRIPTOR.index -> builder.databaseOptions = deserializeDatabaseTableOutputOptionsDocument(deserializer)
                OVERWRITE_DESCRIPTOR.index -> builder.overwrite = deserializeBoolean()
                S3OPTIONS_DESCRIPTOR.index -> builder.s3Options = deserializeS3TableOutputOptionsDocument(deserializer)
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole object has been consumed, so it sees every member that was
    // present.
    builder.correctErrors()
    return builder.build()
}
