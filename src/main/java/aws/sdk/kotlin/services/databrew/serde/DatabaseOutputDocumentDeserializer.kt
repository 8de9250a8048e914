/*
 * Reads a DatabaseOutput from a JSON object by streaming its members into a builder.
 * findNextFieldIndex reports which registered descriptor the next key matches, so members may
 * arrive in any order. The nested options object goes to
 * deserializeDatabaseTableOutputOptionsDocument on the same deserializer, which reads it in place
 * before the loop continues. Once the object ends, the builder runs correctErrors and then build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseOutput
import aws.sdk.kotlin.services.databrew.model.DatabaseOutputMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDatabaseOutputDocument(deserializer: Deserializer): DatabaseOutput {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
            field(DATABASEOPTIONS_DESCRIPTOR)
            field(DATABASEOUTPUTMODE_DESCRIPTOR)
            field(GLUECONNECTIONNAME_DESCRIPTOR)
        }
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) { 
        val builder = DatabaseOutput.Builder()
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATABASEOPTIONS_DESCRIPTOR.index -> builder.databaseOptions = deserializeDatabaseTableOutputOptionsDocument(deserializer)
                    DATABASEOUTPUTMODE_DESCRIPTOR.index -> builder.databaseOutputMode = deserializeString().let { DatabaseOutputMode.fromValue(it) }
                    GLUECONNECTIONNAME_DESCRIPTOR.index -> builder.glueConnectionName = deserializeString()
                    // A null index marks the end of the object. Any other unmatched index, such as
                    // an unrecognised key, has its value skipped so the reader stays in step with
                    // the input.
                    null -> break@loop
                else -> skipValue()
            }
        }
        builder.correctErrors()
        builder.build()
        }
}

private val DATABASEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseOptions"))

private val DATABASEOUTPUTMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatabaseOutputMode"))

private val GLUECONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlueConnectionName"))
