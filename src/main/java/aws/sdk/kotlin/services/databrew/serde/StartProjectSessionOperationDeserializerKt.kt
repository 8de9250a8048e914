/*
 * Holds the StartProjectSession response helpers: one turns a failed call into a thrown exception,
 * and the other copies ClientSessionId and Name from a successful JSON body into the response
 * builder. The error path parses the error code and message once from the headers and payload,
 * then reuses the same bytes for the chosen exception deserializer.
 */
@file:JvmName("StartProjectSessionOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.StartProjectSessionResponse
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

internal fun throwStartProjectSessionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Because the body was already consumed into payload, the response is rebuilt around those
    // bytes and a copied call carries it to the per-code deserializers.
    val wrappedResponse = call
        .response
        .withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure becomes a DataBrewException with the failure as its cause and metadata from
    // the response, but with null error details since none were read.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(e: Exception) {
        throw DataBrewException("Failed to parse response as 'restJson1' error", e)
            .also {
                setAseErrorMetadata(it, wrappedCall.response, null)
            }
    }

    // The parsed code selects the exception type, and each is thrown with common metadata. Any
    // other code falls back to a plain DataBrewException with the service message.
    when (errorDetails.code) {
        "ServiceQuotaExceededException" -> throw ServiceQuotaExceededExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ValidationException" -> throw ValidationExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ConflictException" -> throw ConflictExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        else -> throw DataBrewException(errorDetails.message)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
}

/**
 * The field descriptors and the object descriptor are rebuilt on each call and only live for this
 * parse.
 */
internal fun deserializeStartProjectSessionOperationBody(builder: StartProjectSessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTSESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientSessionId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTSESSIONID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    // Fields are read in whatever order they arrive until findNextFieldIndex returns null, and
    // keys other than the two described are skipped, so
    // {"ClientSessionId":"c1","Name":"p","Other":0} sets clientSessionId "c1" and name "p" and
    // ignores Other.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CLIENTSESSIONID_DESCRIPTOR.index -> builder.clientSessionId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
