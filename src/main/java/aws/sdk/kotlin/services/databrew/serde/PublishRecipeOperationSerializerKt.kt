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
    run {
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
        val OBJ_DESCRIPTOR_1 = run {
            return@run SdkObjectDescriptor.build {
                field(DESCRIPTION_DESCRIPTOR)
            }
        }
        // endStruct must run before toByteArray, or the JSON object is left without its closing
        // brace.
        val STRUCT_1 = serializer.beginStruct(OBJ_DESCRIPTOR_1)
        run {
            run {
                val variable0 = input.description
                // Description is optional. When it is null the key is left out, so the body is an
                // empty JSON object rather than one holding a null.
                if (variable0 != null) {
                    STRUCT_1.field(DESCRIPTION_DESCRIPTOR, variable0)
                }
            }
        }
        STRUCT_1.endStruct()
    }
    return serializer.toByteArray()
}
