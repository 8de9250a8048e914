/*
 * Handles both outcomes of a create-schedule call. throwCreateScheduleError reads a failed
 * response, parses its restJson1 error code and throws the matching DataBrew exception.
 * deserializeCreateScheduleOperationBody reads the Name field of a successful JSON body into the
 * response builder.
 */
@file:JvmName("CreateScheduleOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateScheduleResponse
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

// Maps the error code of a failed response to the matching modeled exception and throws it
internal suspend fun throwCreateScheduleError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body is read once and attached to a copy of the call, so the per-code deserializers
    // below can read the payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic DataBrewException with the parse failure as
        // its cause; metadata comes from the response alone, as there are no error details.
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // Any code other than the three listed falls back to a generic DataBrewException carrying the
    // service's message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        
        else -> DataBrewException(errorDetails.message)
    }
    
    // Metadata from the parsed details is attached to both modeled and fallback exceptions before
    // the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateScheduleOperationBody(builder: CreateScheduleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Any
        // field other than Name is skipped, so extra members in the response do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
