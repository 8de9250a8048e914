/*
 * Reads DatabaseTableOutputOptions, the object nested under DatabaseOptions in a DatabaseOutput,
 * from JSON into a builder. The loop matches each key by index to the table-name or temp-directory
 * descriptor and skips any other key. It passes the temp directory to
 * deserializeS3LocationDocument and stops when findNextFieldIndex returns null, then finishes
 * through correctErrors and build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseTableOutputOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDatabaseTableOutputOptionsDocument(deserializer: Deserializer): DatabaseTableOutputOptions {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
            field(TABLENAME_DESCRIPTOR)
            field(TEMPDIRECTORY_DESCRIPTOR)
        }
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) { 
        val builder = DatabaseTableOutputOptions.Builder()
        loop@while (true) {
            when (findNextFieldIndex()) {
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                    // The nested reader shares this deserializer, so it must consume the whole S3
                    // location object before the next findNextFieldIndex call.
                    TEMPDIRECTORY_DESCRIPTOR.index -> builder.tempDirectory = deserializeS3LocationDocument(deserializer)
                    null -> break@loop
                else -> skipValue()
            }
        }
        builder.correctErrors()
        builder.build()
        }
}

private val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))

private val TEMPDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TempDirectory"))
