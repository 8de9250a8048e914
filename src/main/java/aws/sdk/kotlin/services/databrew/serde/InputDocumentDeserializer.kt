/*
 * Reads a JSON object into an Input by registering descriptors for its four nested structs and
 * then walking the object's fields one at a time. Each recognised field is routed to its
 * nested-document reader, which fills one builder property. Reading stops when the deserializer
 * reports no further field, and the builder then goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Input
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInputDocument(deserializer: Deserializer): Input {
    val builder = Input.Builder()
    val DataCatalogInputDefinitionRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DataCatalogInputDefinition"))
    val DatabaseInputDefinitionRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseInputDefinition"))
    val MetadataRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val S3InputDefinitionRefDocDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3InputDefinition"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(DataCatalogInputDefinitionRefDocDescriptor)
        field(DatabaseInputDefinitionRefDocDescriptor)
        field(MetadataRefDocDescriptor)
        field(S3InputDefinitionRefDocDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex gives the index of the descriptor matching the next key, or null once
        // the object is exhausted. Keys may come in any order, and a repeated key overwrites the
        // earlier value. Unknown keys have their whole value skipped, so parsing continues past
        // them.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DataCatalogInputDefinitionRefDocDescriptor.index -> builder.dataCatalogInputDefinition = deserializeDataCatalogInputDefinitionDocument(deserializer)
                DatabaseInputDefinitionRefDocDescriptor.index -> builder.databaseInputDefinition = deserializeDatabaseInputDefinitionDocument(deserializer)
                MetadataRefDocDescriptor.index -> builder.metadata = deserializeMetadataDocument(deserializer)
                // The S3InputDefinition key is read with the S3Location document reader.
                S3InputDefinitionRefDocDescriptor.index -> builder.s3InputDefinition = deserializeS3LocationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any property whose key never appeared is still unset on the builder at this point.
    builder.correctErrors()
    return builder.build()
}
