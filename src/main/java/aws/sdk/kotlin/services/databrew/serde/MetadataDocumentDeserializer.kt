/*
 * Reads a JSON object into a Metadata value by matching each key against a local descriptor table,
 * storing recognized values in a builder and building the result once the object ends.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Metadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

public fun deserializeMetadataDocument(deserializer: Deserializer): Metadata {
        val builder = Metadata.Builder()
        val SOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceArn"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
            field(SOURCEARN_DESCRIPTOR)
        }
        // deserialize Metadata
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {

            loop@while (true) {
                when (findNextFieldIndex()) {
                    SOURCEARN_DESCRIPTOR.index -> builder.sourceArn = deserializeString()

                    // findNextFieldIndex returns null when the object has no more keys, which ends
                    // the loop; unrecognized keys fall through to skipValue, so extra input keys
                    // are ignored.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }

        return builder.correctErrors().build()
    }
