/*
 * Writes a RecipeReference as a JSON object with the keys Name and RecipeVersion, mirroring
 * deserializeRecipeReferenceDocument. Name is passed unconditionally, while RecipeVersion is
 * written only when set.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.RecipeReference
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRecipeReferenceDocument(serializer: Serializer, input: RecipeReference) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RECIPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipeVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RECIPEVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(NAME_DESCRIPTOR, input.name)
        // A null recipeVersion omits the key entirely rather than writing RecipeVersion: null, so
        // a reference with only a name has just the Name key.
        input.recipeVersion?.let { field(RECIPEVERSION_DESCRIPTOR, it) }
    }
}
