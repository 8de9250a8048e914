/*
 * Writes a RecipeAction as a JSON object with Operation and Parameters. It uses the same member
 * names and kinds that deserializeRecipeActionDocument reads, so values round-trip between the two
 * functions.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.RecipeAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRecipeActionDocument(serializer: Serializer, input: RecipeAction) {
    val OPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Operation"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATION_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(OPERATION_DESCRIPTOR, input.operation)
        // When parameters is null, the Parameters member is left out. An empty map is still
        // written, as {}.
        input.parameters?.let {
            mapField(PARAMETERS_DESCRIPTOR) {
                // Entries are written in the map's own iteration order.
                it.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
}
