/*
 * Reads one JSON object into a DatabaseInputDefinition, decoding three string members directly.
 * The TempDirectory object is delegated to the S3Location document deserializer. A loop looks up
 * each member's descriptor index until none remain and skips unknown names. The builder is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseInputDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDatabaseInputDefinitionDocument(deserializer: Deserializer): DatabaseInputDefinition {
    val builder = DatabaseInputDefinition.Builder()
        
    val DATABASETABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseTableName"))
    val GLUECONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlueConnectionName"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryString"))
    // This is the only struct-kind field here, so its value is read by a nested deserializer
    // rather than by a primitive call.
    val TEMPDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TempDirectory"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASETABLENAME_DESCRIPTOR)
        field(GLUECONNECTIONNAME_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(TEMPDIRECTORY_DESCRIPTOR)
                
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"QueryString":"q","Extra":1}, the first lookup matches QueryString and stores
            // "q". "Extra" falls to else and is skipped. The next lookup returns null and ends the
            // loop, leaving databaseTableName unset.
            when(findNextFieldIndex()) {
                DATABASETABLENAME_DESCRIPTOR.index -> builder.databaseTableName = deserializeString()
                GLUECONNECTIONNAME_DESCRIPTOR.index -> builder.glueConnectionName = deserializeString()
                QUERYSTRING_DESCRIPTOR.index -> builder.queryString = deserializeString()
                TEMPDIRECTORY_DESCRIPTOR.index -> builder.tempDirectory = deserializeS3LocationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is called only after the loop ends, so the builder holds every member that was read.
    builder.correctErrors()
    return builder.build()
}
