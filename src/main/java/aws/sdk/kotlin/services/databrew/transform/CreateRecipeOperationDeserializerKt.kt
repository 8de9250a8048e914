/*
 * Handles the CreateRecipe responses. Failed calls become thrown exceptions, and successful JSON
 * bodies are read into a response builder. On the error path the body is buffered once and its
 * restJson1 error code is parsed. That code selects a specific exception deserializer, and error
 * metadata is attached before throwing. On the success path only the "Name" field is read.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateRecipeResponse
import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateRecipeError(context: ExecutionContext, call: HttpCall): Nothing {
    // read the full response body so it can be parsed here and again by the specific exception deserializer
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered response, so a specific exception deserializer reads
    // the same bytes that were parsed here.
    val updatedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic DataBrewException is thrown
        // with metadata but no error details.
        throw DataBrewException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code other than the three listed, including a missing one, falls to a generic
    // DataBrewException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, updatedCall)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, updatedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, updatedCall)
        else -> DataBrewException(errorDetails.message)
    }
    // Metadata is attached to both specific and generic exceptions, so callers see the same
    // response details either way.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateRecipeOperationBody(builder: CreateRecipeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    // The descriptors are rebuilt on every call. For example, {"Name":"r1","Other":1} sets name to
    // "r1" and skips "Other". The loop ends when findNextFieldIndex returns null at the end of the
    // object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
