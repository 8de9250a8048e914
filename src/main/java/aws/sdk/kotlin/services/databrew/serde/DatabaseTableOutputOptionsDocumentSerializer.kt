/*
 * Writes a DatabaseTableOutputOptions into a Serializer as a struct with JSON-named keys. Each
 * call builds an object descriptor listing both field descriptors. The struct body then emits
 * TempDirectory through serializeS3LocationDocument only when it is non-null, and always emits
 * TableName.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatabaseTableOutputOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDatabaseTableOutputOptionsDocument(serializer: Serializer, input: DatabaseTableOutputOptions) {
    val objDescriptor = SdkObjectDescriptor.build {
        field(TABLENAME_DESCRIPTOR)
        field(TEMPDIRECTORY_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null tempDirectory skips the field call, so the TempDirectory key is left out of the
        // output instead of being written as null.
        input.tempDirectory?.also { field(TEMPDIRECTORY_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        field(TABLENAME_DESCRIPTOR, input.tableName)
    }
}

private val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))

private val TEMPDIRECTORY_DESCRIPTOR =
    SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TempDirectory"))
