/*
 * Holds the two helpers used by the project listing deserializer. One turns a failed response into
 * a thrown exception chosen by error code. The other reads the NextToken and Projects fields of a
 * success body into the response builder.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.ListProjectsResponse
import aws.sdk.kotlin.services.databrew.model.Project
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The Nothing return type means every path throws, so the caller never goes on to parse a body
 * after an error status.
 */
internal fun throwListProjectsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val httpResponse = call.response.withPayload(payload)
    // The payload-bearing response is used for the specific error deserializer and for the
    // metadata, so both see the same body.
    val wrappedCall = call.copy(response = httpResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic DataBrewException wrapping the
        // cause is thrown, with response metadata but no error details.
        throw DataBrewException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }
    // Only ValidationException gets its own type; any other code, unknown ones included, becomes a
    // plain DataBrewException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    setAseErrorMetadata(exception, httpResponse, errorDetails)
    throw exception
}
internal fun deserializeListProjectsOperationBody(builder: ListProjectsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PROJECTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Projects"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROJECTS_DESCRIPTOR)
    }
    // Fields are matched by descriptor index in any order; unknown fields are skipped, and a null
    // index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PROJECTS_DESCRIPTOR.index -> builder.projects = deserializer.deserializeList(PROJECTS_DESCRIPTOR) {
                    val col0 = mutableListOf<Project>()
                    while(hasNextElement()) {
                        // A null element in the Projects array aborts the whole parse with a
                        // DeserializationException rather than being dropped.
                        val el0 = if (nextHasValue()) {
                            deserializeProjectDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'Projects'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> return@deserializeStruct
                else -> skipValue()
            }
        }
    }
}
