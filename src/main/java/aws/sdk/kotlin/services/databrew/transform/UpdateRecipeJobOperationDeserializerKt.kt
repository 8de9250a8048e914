/*
 * Builds the exception thrown for a failed UpdateRecipeJob call and parses the JSON body of a
 * successful one. The error path reads the body once and wraps the response around those bytes. It
 * then maps the error code to a specific exception and attaches error metadata before throwing.
 * The body parser keeps only the Name field.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdateRecipeJobError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The code-specific deserializers get the already-read bytes through wrappedResponse and
    // wrappedCall, not the consumed original body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic DataBrewException carrying the
    // cause is thrown, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // deserialization of the error has failed
        throw DataBrewException("Failed to parse response as 'restJson1' error", ex)
            .apply {
                setAseErrorMetadata(wrappedResponse, null)
            }
    }

    // Any code other than the three listed falls back to a generic DataBrewException with the
    // parsed message; for example, a code of "ThrottlingException" yields that generic type.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer()
                .deserialize(context, wrappedCall)
        }
        "ValidationException" -> {
            ValidationExceptionDeserializer()
                .deserialize(context, wrappedCall)
        }
        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer()
                .deserialize(context, wrappedCall)
        }
        else -> {
            DataBrewException(errorDetails.message)
        }
    }.apply {
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }
    throw ex
}

internal fun deserializeUpdateRecipeJobOperationBody(builder: UpdateRecipeJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object; unknown keys are skipped, so
        // extra fields do not fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
