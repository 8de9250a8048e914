/*
 * Writes a Metadata value as a JSON object with the single key SourceArn, using the same
 * descriptor shape that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Metadata
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeMetadataDocument(serializer: Serializer, input: Metadata) {
        val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceArn"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SOURCEARN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null sourceArn is left out rather than written as a JSON null, so the key appears
            // only when a value is present.
            if (input.sourceArn != null) {
                field(SOURCEARN_DESCRIPTOR, input.sourceArn)
            }
        }
    }
