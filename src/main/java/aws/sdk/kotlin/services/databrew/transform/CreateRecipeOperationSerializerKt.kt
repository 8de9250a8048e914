/*
 * Encodes a CreateRecipeRequest as a JSON object, writing only its non-null fields. Description
 * and name are written as strings. Each step is encoded as a nested document through
 * serializeRecipeStepDocument, and tags are written as a key/value map.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateRecipeRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateRecipeOperationBody(context: ExecutionContext, input: CreateRecipeRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Steps"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STEPS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as null, so a request with only a name
        // gives {"Name":"x"}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        if (input.steps != null) {
            // A non-null steps list always writes the "Steps" field, even when it is empty. Each
            // element is wrapped by asSdkSerializable so that serializeRecipeStepDocument writes
            // its nested object.
            listField(STEPS_DESCRIPTOR) {
                for (el0 in input.steps) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRecipeStepDocument))
                }
            }
        }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                // Tag entries are written in the map's own iteration order.
                input.tags.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
    // The finished JSON bytes are returned, and the HTTP serializer wraps them as the request
    // body.
    return serializer.toByteArray()
}
