/*
 * Reads one JSON object into a RecipeAction through its builder. The loop asks for the next known
 * field index and reads Operation as a string and Parameters as a string-to-string map. It skips
 * unknown members and stops when no fields remain, and then the builder is finished.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.RecipeAction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRecipeActionDocument(deserializer: Deserializer): RecipeAction {
    val builder = RecipeAction.Builder()
    val OPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operation"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATION_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex gives null once the object has no more members, which ends the
            // loop. Any member not described above gets another index and is skipped.
            when(findNextFieldIndex()) {
                OPERATION_DESCRIPTOR.index -> builder.operation = deserializeString()
                PARAMETERS_DESCRIPTOR.index -> builder.parameters = deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) { val col0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A null map value makes the whole read fail. For example,
                            // {"Parameters": {"a": null}} throws and does not store "a".
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Parameters'.")
                            }
                            // If a key appears twice, the later value replaces the earlier one.
                            col0[key0] = value0
                        }
                        col0 }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every member has been read, so it sees the builder's final
    // state.
    builder.correctErrors()
    return builder.build()
}
