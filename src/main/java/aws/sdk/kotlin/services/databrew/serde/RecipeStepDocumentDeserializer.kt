/*
 * Reads a RecipeStep JSON object. The Action key is a nested object read by
 * deserializeRecipeActionDocument. ConditionExpressions is an array whose elements are each read
 * by deserializeConditionExpressionDocument. Both nested readers share this deserializer and read
 * their whole value, so the loop resumes at the next key of the step. Unknown keys are skipped,
 * and after the object ends correctErrors runs and the step is built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ConditionExpression
import aws.sdk.kotlin.services.databrew.model.RecipeStep
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one RecipeStep object. Members absent from the JSON stay unset.
 */
fun deserializeRecipeStepDocument(deserializer: Deserializer): RecipeStep {
    val builder = RecipeStep.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Action"))
    val CONDITIONEXPRESSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConditionExpressions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(CONDITIONEXPRESSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // Action is decoded in place. If the key is missing, builder.action is never
                // assigned here.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeRecipeActionDocument(deserializer)
                CONDITIONEXPRESSIONS_DESCRIPTOR.index -> builder.conditionExpressions =
                    deserializer.deserializeList(CONDITIONEXPRESSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ConditionExpression>()
                        while (hasNextElement()) {
                            // A null element, as in [{...}, null], fails the whole step with
                            // DeserializationException instead of being skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ConditionExpressions'.")
                            col0.add(deserializeConditionExpressionDocument(deserializer))
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after both nested readers have returned and the object has ended.
    builder.correctErrors()
    return builder.build()
}
