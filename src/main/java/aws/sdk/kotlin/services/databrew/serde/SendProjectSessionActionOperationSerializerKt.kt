/*
 * Writes the JSON body of the send-project-session-action request from the request's non-null
 * fields. The name is left out because it travels in the URI path.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSendProjectSessionActionOperationBody(context: ExecutionContext, input: SendProjectSessionActionRequest): ByteArray {
    val serializer = JsonSerializer()
    
        val CLIENTSESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientSessionId"))

        val PREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Preview"))

        val RECIPESTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecipeStep"))

        val STEPINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StepIndex"))

        val VIEWFRAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ViewFrame"))

        // These descriptors are rebuilt on every call and bind each property to its JSON key;
        // RecipeStep and ViewFrame are declared as nested structures.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CLIENTSESSIONID_DESCRIPTOR)
            field(PREVIEW_DESCRIPTOR)
            field(RECIPESTEP_DESCRIPTOR)
            field(STEPINDEX_DESCRIPTOR)
            field(VIEWFRAME_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each field is written only when it is non-null, so a request with only preview =
            // true and a name produces a body holding just "Preview": true.
            input.clientSessionId?.let { field(CLIENTSESSIONID_DESCRIPTOR, it)} 
            input.preview?.let { field(PREVIEW_DESCRIPTOR, it)} 
            // Nested structures are written by the passed function reference rather than as a
            // plain value.
            input.recipeStep?.let { field(RECIPESTEP_DESCRIPTOR, it, ::serializeRecipeStepDocument) }
            input.stepIndex?.let { field(STEPINDEX_DESCRIPTOR, it)} 
            input.viewFrame?.let { field(VIEWFRAME_DESCRIPTOR, it, ::serializeViewFrameDocument) }
        }
    return serializer.toByteArray()
}
