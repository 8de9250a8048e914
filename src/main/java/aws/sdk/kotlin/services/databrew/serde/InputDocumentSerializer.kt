/*
 * Writes a DataBrew Input as a structured object and delegates each nested value to its own
 * document serializer. The field descriptors are rebuilt on every call and shared between the
 * object descriptor and the field writes, so each name is declared once. A property is written
 * only when it is non-null, so absent values produce no key at all.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Input
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeInputDocument(serializer: Serializer, input: Input) {
    val s3InputDefinitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3InputDefinition"))
    val dataCatalogInputDefinitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DataCatalogInputDefinition"))
    val databaseInputDefinitionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseInputDefinition"))
    val metadataDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    // The object descriptor lists every field the struct may carry, while the block below decides
    // which ones are actually written.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(dataCatalogInputDefinitionDescriptor)
        field(databaseInputDefinitionDescriptor)
        field(metadataDescriptor)
        field(s3InputDefinitionDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
        // Each null property is skipped, so an Input with all four properties null serializes as
        // an empty struct.
        input.s3InputDefinition?.let { field(s3InputDefinitionDescriptor, it, ::serializeS3LocationDocument) }
        input.dataCatalogInputDefinition?.let { field(dataCatalogInputDefinitionDescriptor, it, ::serializeDataCatalogInputDefinitionDocument) }
        input.databaseInputDefinition?.let { field(databaseInputDefinitionDescriptor, it, ::serializeDatabaseInputDefinitionDocument) }
        input.metadata?.let { field(metadataDescriptor, it, ::serializeMetadataDocument) }
    }
}
