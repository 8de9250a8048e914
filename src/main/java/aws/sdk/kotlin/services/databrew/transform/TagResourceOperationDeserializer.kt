package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.TagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A successful TagResource response has no body fields to read, so the response is built without
 * touching the payload.
 */
internal class TagResourceOperationDeserializer : HttpDeserialize<TagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TagResourceResponse {
        // throwTagResourceError returns Nothing, so a non-success status never reaches the
        // builder.
        if (!call.response.status.isSuccess()) throwTagResourceError(context, call)
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. InternalServerException, ValidationException and ResourceNotFoundException get
 * typed exceptions; any other code becomes a plain DataBrewException. The error metadata is
 * attached in every case.
 */
internal suspend fun throwTagResourceError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // parse the error code
    val deserializer = RestJsonErrorDeserializer

    val errorDetails = try {
        deserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // create a service exception for the error
    val ex = when(errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> DataBrewException(errorDetails.message)
    }

    // add AWS specific error metadata
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
