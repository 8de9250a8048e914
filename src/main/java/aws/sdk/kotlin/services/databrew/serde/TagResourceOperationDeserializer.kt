/*
 * Turns the HTTP response of a tag-resource call into either an empty TagResourceResponse or a
 * thrown exception. A non-success status sends control to throwTagResourceError. That function
 * parses the restJson1 error code from the headers and payload, picks an exception deserializer by
 * that code, attaches AWS error metadata and throws.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.TagResourceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        // throwTagResourceError returns Nothing, so a failed status never reaches the builder; on
        // success the payload is not read at all.
        if (!call.response.status.isSuccess()) throwTagResourceError(context, call, payload)
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwTagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call carry the already-read payload so the error deserializers and
    // the metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // parse the error code
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        // The metadata gets null error details here because no error code could be parsed.
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // create a service exception for the error
    val ex = when(errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }

    // add AWS specific error metadata
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Codes not matched above still throw, as a plain DataBrewException built from the parsed
    // message.
    throw ex
}
