/*
 * Reads one RecipeAction from a JSON object through a caller-supplied deserializer, filling
 * Operation as a string and Parameters as a string-to-string map. Members may appear in any order,
 * and unrecognized ones are skipped. After the loop ends, the builder's correctErrors runs before
 * build.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.RecipeAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRecipeActionDocument(deserializer: Deserializer): RecipeAction {
    val builder = RecipeAction.Builder()
    val OPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operation"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATION_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                PARAMETERS_DESCRIPTOR.index -> builder.parameters = deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                    // For input {"a":"x","b":null,"a":"y"}, the result is {a=y}. The null entry is
                    // dropped, and a repeated key overwrites the earlier value because entries are
                    // assigned into the map in the order they are read.
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        if (nextHasValue()) {
                            val value1 = deserializeString()
                            col0[key1] = value1
                        } else {
                            // null entries are consumed but not kept
                            deserializeNull()
                        }
                    }
                    col0
                }
                OPERATION_DESCRIPTOR.index -> builder.operation = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This call runs only after every member has been consumed, so it sees the final field values.
    builder.correctErrors()
    return builder.build()
}
