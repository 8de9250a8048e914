/*
 * Turns the HTTP response of UpdateProfileJob into an UpdateProfileJobResponse, or into a thrown
 * exception. deserialize checks the status first: a non-success status goes to
 * throwUpdateProfileJobError, which returns Nothing and so always throws. On success, the JSON
 * body, if there is one, fills a builder through deserializeUpdateProfileJobOperationBody, and
 * then correctErrors runs before build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateProfileJobOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProfileJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProfileJobResponse {
        if (!call.response.status.isSuccess()) throwUpdateProfileJobError(context, call, payload)

        val builder = UpdateProfileJobResponse.Builder()
        // With no payload the builder stays empty, but correctErrors and build still run on it.
        payload?.let { deserializeUpdateProfileJobOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: the error codes of UpdateProfileJob get their own exception types, and any other code a
 * DataBrewException with the service's message.
 */
internal fun throwUpdateProfileJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response handed on carries the payload bytes that were already read, so the per-code
    // deserializers below get the body along with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that is no restJson1 error gives a DataBrewException with the parse failure as cause.
    val errorDetails = try {
        // The error code and message are parsed from the original response headers and the
        // payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }
    // The code must match one of these strings exactly; for example, "ValidationException" gets
    // its own type, while any other code becomes a plain DataBrewException.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // Every exception built here, typed or generic, gets the wrapped response and the parsed error
    // details attached before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateProfileJobOperationBody(builder: UpdateProfileJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on each call and give the JSON key "Name" a field index.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // The value under the "Name" key goes to builder.name.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
