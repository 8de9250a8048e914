/*
 * Builds the errors and success bodies for PublishRecipe. throwPublishRecipeError parses the
 * restJson1 error details and picks an exception type from the error code. Every path ends in a
 * throw, with error metadata attached first. deserializePublishRecipeOperationBody reads only Name
 * from the JSON body into a response builder.
 */
@file:JvmName("PublishRecipeOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.PublishRecipeResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwPublishRecipeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copy pairs the response with the payload bytes, so the specific exception deserializers
    // and setAseErrorMetadata work on a response that carries the body.
    val wrappedCall = call.copy(
        response = call.response.withPayload(payload)
    )
    // If the error body cannot be parsed, the cause is wrapped in a generic DataBrewException
    // whose metadata has null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // modeled error codes get their own exception type, everything else a generic one
    when (errorDetails.code) {
        "ServiceQuotaExceededException" -> {
            // Each modeled branch parses the same payload into its own exception type before
            // tagging and throwing it.
            val exception = ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
            throw exception
        }

        "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
            throw exception
        }

        "ResourceNotFoundException" -> {
            val exception = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
            throw exception
        }
    }
    // Codes not matched above reach this point, and so does an absent code. They get a generic
    // DataBrewException carrying the parsed message.
    val exception = DataBrewException(errorDetails.message)
    setAseErrorMetadata(exception, wrappedCall.response, errorDetails)
    throw exception
}

/**
 * Only Name is mapped; all other body fields are skipped, and a repeated Name keeps its last
 * value.
 */
internal fun deserializePublishRecipeOperationBody(builder: PublishRecipeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
