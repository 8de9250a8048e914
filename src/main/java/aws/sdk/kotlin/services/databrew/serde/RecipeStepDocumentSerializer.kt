/*
 * Writes a RecipeStep as a JSON object. Action is written through serializeRecipeActionDocument.
 * ConditionExpressions, when present, is written as an array of objects, each produced by
 * serializeConditionExpressionDocument. These key names match the ones that
 * deserializeRecipeStepDocument reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.RecipeStep
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RecipeStep as a JSON object; null members are left out.
 */
fun serializeRecipeStepDocument(serializer: Serializer, input: RecipeStep) {
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Action"))
    val CONDITIONEXPRESSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConditionExpressions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONDITIONEXPRESSIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Action is passed to field without a null check, unlike ConditionExpressions below.
        field(ACTION_DESCRIPTOR, input.action, ::serializeRecipeActionDocument)
        if (input.conditionExpressions != null) {
            // An empty list still writes "ConditionExpressions": []. Only null leaves the key out.
            listField(CONDITIONEXPRESSIONS_DESCRIPTOR) {
                for (el0 in input.conditionExpressions) {
                    // asSdkSerializable binds each element to its writer function, so the list can
                    // write it as a nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeConditionExpressionDocument))
                }
            }
        }
    }
}
