/*
 * Turns a DescribeSchedule HTTP response into a DescribeScheduleResponse, or throws a service
 * exception. deserialize checks the status first. Any non-success status goes to
 * throwDescribeScheduleError, which always ends by throwing. On success,
 * deserializeDescribeScheduleOperationBody streams the JSON body field by field into a shared
 * builder, and then the builder is corrected and built. On the error path, the restJson1 error
 * code is read and either mapped to one of two typed exceptions or to a generic DataBrewException;
 * AWS error metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DescribeScheduleResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DescribeScheduleOperationDeserializer : HttpDeserializer.NonStreaming<DescribeScheduleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeScheduleResponse {
        // throwDescribeScheduleError returns Nothing, so a failed call leaves here by exception
        // and never reaches the builder.
        if (!call.response.status.isSuccess()) throwDescribeScheduleError(context, call, payload)
        val builder = DescribeScheduleResponse.Builder()
        // A null payload leaves every member unset; correctErrors and build still run.
        payload?.also { deserializeDescribeScheduleOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeScheduleError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The given payload bytes are bound to a copy of the response. The typed error deserializers
    // and the metadata step then read the same bytes through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Reads the error code and message from the original response headers and the payload; any
        // exception here is wrapped below with the parse failure as its cause.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // unable to parse the error payload
        val e = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        // AWS specific error metadata
        setAseErrorMetadata(e, wrappedCall.response, errorDetails = null)
        throw e
    }

    // Only "ResourceNotFoundException" and "ValidationException" get typed exceptions, built from
    // the wrapped call; any other code falls to a generic DataBrewException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // AWS specific error metadata
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Both the typed and generic exceptions are thrown only after setAseErrorMetadata has run on
    // them.
    throw ex
}

/**
 * Fills the builder in place; members absent from the JSON keep their current builder value.
 */
internal fun deserializeDescribeScheduleOperationBody(builder: DescribeScheduleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Both timestamp descriptors, CreateDate here and LastModifiedDate below, are read as epoch
    // seconds in the loop.
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val CRONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CronExpression"))
    val JOBNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobNames"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // Registers all nine field descriptors, so findNextFieldIndex can match incoming JSON names to
    // the descriptor indexes compared in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(CRONEXPRESSION_DESCRIPTOR)
        field(JOBNAMES_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one field per pass, so fields may arrive in any order; a JSON name that is not
        // registered gets the skipValue branch and is ignored.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // With EPOCH_SECONDS, a numeric value such as 1700000000.5 is read as seconds,
                // including the fractional part.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                CRONEXPRESSION_DESCRIPTOR.index -> builder.cronExpression = deserializeString()
                // An empty JSON array yields an empty list; a null element, as in ["a", null],
                // throws on the second element.
                JOBNAMES_DESCRIPTOR.index -> builder.jobNames =
                    deserializer.deserializeList(JOBNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'JobNames'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // Each entry is written with map0[k0] = v0, so for a repeated key the later value
                // wins: {"k":"a","k":"b"} gives k=b. A null value throws instead.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            }
                            val v0 = deserializeString()
                            map0[k0] = v0
                        }
                        map0
                    }
                // a null index marks the end of the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
