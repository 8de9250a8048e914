/*
 * Writes the publish-recipe request body as a JSON object that holds at most a Description member.
 * The descriptors are rebuilt on each call and only give the serializer the member's JSON name and
 * kind.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.PublishRecipeRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializePublishRecipeOperationBody(context: ExecutionContext, input: PublishRecipeRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null description is left out entirely, so the body is the empty object {} and not a null
    // member.
    if (input.description != null) {
        struct.field(DESCRIPTION_DESCRIPTOR, input.description)
    }
    struct.endStruct()
    return serializer.toByteArray()
}
