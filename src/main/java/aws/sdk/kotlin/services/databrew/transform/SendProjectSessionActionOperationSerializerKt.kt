/*
 * Builds the JSON request body for SendProjectSessionAction from a
 * SendProjectSessionActionRequest. Field descriptors give each property its JSON key and kind, and
 * the object descriptor groups them. One struct is opened, filled and closed on a single
 * JsonSerializer before its bytes are returned. The nested RecipeStep and ViewFrame values are
 * written by serializeRecipeStepDocument and serializeViewFrameDocument.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeSendProjectSessionActionOperationBody(context: ExecutionContext, input: SendProjectSessionActionRequest): ByteArray {
    val serializer = JsonSerializer()
    
    run {
        val CLIENTSESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientSessionId"))
        val PREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Preview"))
        val RECIPESTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecipeStep"))
        val STEPINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StepIndex"))
        val VIEWFRAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ViewFrame"))
        val objAttr0 = SdkObjectDescriptor.build {
            field(CLIENTSESSIONID_DESCRIPTOR)
            field(PREVIEW_DESCRIPTOR)
            field(RECIPESTEP_DESCRIPTOR)
            field(STEPINDEX_DESCRIPTOR)
            field(VIEWFRAME_DESCRIPTOR)
        }
        // Every field is written through this struct serializer, so endStruct must run before
        // toByteArray or the object is left unclosed.
        val objAttr0Serializer = serializer.beginStruct(objAttr0)
        // A null property is left out of the JSON object rather than written as null.
        input.clientSessionId?.let { objAttr0Serializer.field(CLIENTSESSIONID_DESCRIPTOR, it) }
        // Preview is only written when set to true
        if (input.preview) objAttr0Serializer.field(PREVIEW_DESCRIPTOR, input.preview)
        input.recipeStep?.let { objAttr0Serializer.field(RECIPESTEP_DESCRIPTOR, it, ::serializeRecipeStepDocument) }
        // The test is on null, not on the value, so a stepIndex of 0 is still written as
        // "StepIndex":0, while a false preview is dropped.
        input.stepIndex?.let { objAttr0Serializer.field(STEPINDEX_DESCRIPTOR, it) }
        input.viewFrame?.let { objAttr0Serializer.field(VIEWFRAME_DESCRIPTOR, it, ::serializeViewFrameDocument) }
        objAttr0Serializer.endStruct()
    }
    return serializer.toByteArray()
}
