/*
 * Reads a JSON object holding a recipe's Name and RecipeVersion into a RecipeReference, matching
 * keys by name in any order and skipping unknown keys. The builder goes through correctErrors
 * before build. serializeRecipeReferenceDocument writes the same two keys.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.RecipeReference
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRecipeReferenceDocument(deserializer: Deserializer): RecipeReference {
    val builder = RecipeReference.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RECIPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipeVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RECIPEVERSION_DESCRIPTOR)
    }
    // A null from findNextFieldIndex ends the loop. Any other key falls to skipValue, so its whole
    // value, nested or not, is consumed.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RECIPEVERSION_DESCRIPTOR.index -> builder.recipeVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied only once the object has been read in full.
    builder.correctErrors()
    return builder.build()
}
