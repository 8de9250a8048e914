/*
 * Reads a PathOptions JSON object into a builder, one field at a time. FilesLimit,
 * LastModifiedDateCondition and each Parameters value are handed to their own document
 * deserializers. Fields it does not recognize are skipped, and the builder is built only after the
 * whole object has been consumed.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatasetParameter
import aws.sdk.kotlin.services.databrew.model.PathOptions
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

import java.util.LinkedHashMap

internal fun deserializePathOptionsDocument(deserializer: Deserializer): PathOptions {
    val builder = PathOptions.Builder()
    val FILESLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilesLimit"))
    val LASTMODIFIEDDATECONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LastModifiedDateCondition"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILESLIMIT_DESCRIPTOR)
        field(LASTMODIFIEDDATECONDITION_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the matching descriptor, null once the object
            // ends, or some other value for an unknown key; the else branch skips that value so
            // extra fields don't break parsing.
            when(findNextFieldIndex()) {
                FILESLIMIT_DESCRIPTOR.index -> builder.filesLimit = deserializeFilesLimitDocument(deserializer)
                LASTMODIFIEDDATECONDITION_DESCRIPTOR.index -> builder.lastModifiedDateCondition = deserializeFilterExpressionDocument(deserializer)
                PARAMETERS_DESCRIPTOR.index -> builder.parameters =
                    deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                        // LinkedHashMap keeps the entries in the order their keys appear in the
                        // JSON.
                        val map0 = LinkedHashMap<String, DatasetParameter>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A key whose value is JSON null throws here instead of being stored,
                            // so every entry in the resulting map holds a DatasetParameter.
                            val v0 = if (nextHasValue()) { deserializeDatasetParameterDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Parameters'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so correctErrors sees every field that was set above before build is
    // called.
    builder.correctErrors()
    return builder.build()
}
