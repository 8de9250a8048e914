/*
 * Turns the HTTP response of the StopJobRun operation into a StopJobRunResponse or a thrown
 * exception. deserialize checks the status first. On failure, throwStopJobRunError reads the body
 * once, wraps the bytes back into a copied call so the error deserializers can read them again,
 * parses the restJson1 error code and maps it to a typed exception. On success, a present body is
 * parsed by deserializeStopJobRunOperationBody, which fills only runId.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.StopJobRunResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class StopJobRunOperationDeserializer : HttpDeserialize<StopJobRunResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StopJobRunResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwStopJobRunError returns Nothing, so the code below runs only for success status
            // codes.
            throwStopJobRunError(context, call)
        }

        val builder = StopJobRunResponse.Builder()
        // If the body reads as null, the builder stays empty instead of the call failing.
        response.body.readAll()?.let { deserializeStopJobRunOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwStopJobRunError(context: ExecutionContext, call: HttpCall): Nothing {
    // readAll consumes the body stream, so later readers must go through wrappedResponse, which
    // carries the bytes already read.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // parse the error code
    val deserializer = RestJsonErrorDeserializer

    val errorDetails = try {
        deserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // If the error body itself can't be parsed, a generic DataBrewException wraps the cause;
        // it gets metadata from the response but no error details.
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // create a service exception for the error
    val ex = when(errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> DataBrewException(errorDetails.message)
    }

    // add AWS specific error metadata
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun StopJobRunResponse.Builder.deserializeStopJobRunOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RunId"))
    val desc = SdkObjectDescriptor.build {
        field(RUNID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(desc) {
        while (true) {
            when (findNextFieldIndex()) {
                // Fields other than RunId are skipped, and the null case breaks the while(true)
                // loop when the object ends.
                RUNID_DESCRIPTOR.index -> runId = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
