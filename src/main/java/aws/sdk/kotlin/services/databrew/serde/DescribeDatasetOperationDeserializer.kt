/*
 * Turns the HTTP reply to a DescribeDataset call into either a DescribeDatasetResponse or a thrown
 * exception. DescribeDatasetOperationDeserializer checks the status first. A non-success reply
 * goes to throwDescribeDatasetError, which parses the restJson1 error body, picks an exception
 * type from the error code, attaches error metadata and throws. A successful reply with a body is
 * read field by field into a DescribeDatasetResponse.Builder by
 * deserializeDescribeDatasetOperationBody, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DescribeDatasetResponse
import aws.sdk.kotlin.services.databrew.model.InputFormat
import aws.sdk.kotlin.services.databrew.model.Source
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

private fun throwDescribeDatasetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes, so the typed error
    // deserializers and the metadata below work from the same body that RestJsonErrorDeserializer
    // parses.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }
    // A null or unrecognised code falls to else, which yields a plain DataBrewException carrying
    // only the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so the typed exceptions and the generic
    // one all carry the response and parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
class DescribeDatasetOperationDeserializer : HttpDeserializer.NonStreaming<DescribeDatasetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeDatasetResponse {
        // pre-flight checks
        if (!call.response.status.isSuccess()) throwDescribeDatasetError(context, call, payload)
        // deserialize result
        val builder = DescribeDatasetResponse.Builder()
        // A null payload skips body parsing, so every builder field stays at its default before
        // correctErrors runs.
        payload?.also { deserializeDescribeDatasetOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
/**
 * Descriptors are created on every call, and each is registered with OBJ_DESCRIPTOR below, which
 * gives each one the index matched in the field loop.
 */
private fun deserializeDescribeDatasetOperationBody(builder: DescribeDatasetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
    val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PATHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PathOptions"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Source"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(FORMATOPTIONS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PATHOPTIONS_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Each findNextFieldIndex call advances to the next JSON key and returns its descriptor's
    // index, so fields may arrive in any order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Timestamps are read as epoch seconds, so a CreateDate of 1600000000.5 becomes
                // the instant 1600000000 seconds and half a second after the epoch.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                FORMAT_DESCRIPTOR.index -> builder.format = InputFormat.fromValue(deserializeString())
                // The nested-structure helpers read from the same deserializer and consume the
                // whole nested object before the loop asks for the next field.
                FORMATOPTIONS_DESCRIPTOR.index -> builder.formatOptions = deserializeFormatOptionsDocument(deserializer)
                INPUT_DESCRIPTOR.index -> builder.input = deserializeInputDocument(deserializer)
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PATHOPTIONS_DESCRIPTOR.index -> builder.pathOptions = deserializePathOptionsDocument(deserializer)
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = Source.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> {
                    // Each Tags entry is written into a fresh map, so a repeated key keeps its
                    // last value: {"a":"1","a":"2"} gives a=2.
                    val col0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A tag whose value is missing or JSON null fails the whole response
                            // instead of being stored or skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            val value0 = deserializeString()
                            col0[key0] = value0
                        }
                    }
                    builder.tags = col0
                }
                // A null index marks the end of the object. Any key not registered above reaches
                // else and is skipped, so extra fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
