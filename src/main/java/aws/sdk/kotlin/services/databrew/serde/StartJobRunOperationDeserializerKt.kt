/*
 * Holds the two StartJobRun response helpers used by StartJobRunOperationDeserializer. One turns a
 * failed call into a thrown exception chosen by the parsed error code. The other reads the RunId
 * field from a successful JSON body into the response builder. The error path parses the code and
 * message once, passes the same payload to the chosen exception deserializer, and attaches shared
 * metadata from the rebuilt response.
 */
@file:JvmName("StartJobRunOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.StartJobRunResponse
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

internal fun throwStartJobRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes were already read, so the response is rebuilt around them and a copied
    // call carries it, letting each exception deserializer below read the body again.
    val wrappedResponse = call
        .response
        .withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error document cannot be parsed, a DataBrewException with the parse failure as cause
    // is thrown, with metadata set from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(e: Exception) {
        throw DataBrewException("Failed to parse response as 'restJson1' error", e)
            .also {
                setAseErrorMetadata(it, wrappedCall.response, null)
            }
    }

    // Four codes map to modeled exceptions; any code not listed here falls back to a
    // DataBrewException carrying only the parsed message.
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

internal fun deserializeStartJobRunOperationBody(builder: StartJobRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RunId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RUNID_DESCRIPTOR)
    }

    // Reads fields until findNextFieldIndex returns null; RunId sets builder.runId and unknown
    // keys are skipped, so {"RunId":"r1","X":1} yields runId "r1".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                RUNID_DESCRIPTOR.index -> builder.runId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
