/*
 * Holds the two halves of DescribeProject reply handling: throwDescribeProjectError turns a failed
 * reply into a typed exception, and deserializeDescribeProjectOperationBody copies a successful
 * JSON body field by field into a DescribeProjectResponse.Builder. Both are called from
 * DescribeProjectOperationDeserializer with the body already read into a byte array, which is why
 * each takes the payload as a parameter.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DescribeProjectResponse
import aws.sdk.kotlin.services.databrew.model.SessionStatus
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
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

internal fun throwDescribeProjectError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall pairs the original call with a response built from payload; it, not call, is
    // handed to the specific error deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic DataBrewException is thrown
    // with response metadata but no error details, since there is no code to dispatch on.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw DataBrewException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Dispatch is an exact match on the error code string; any other code, including a null one,
    // becomes a plain DataBrewException carrying only the message.
    val ex = when (errorDetails.code) {
    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
    "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }

    // Metadata is attached before the throw whichever exception type was chosen, so callers see
    // the same response details in every case.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeProjectOperationBody(builder: DescribeProjectResponse.Builder, payload: ByteArray) {
    // Descriptors are rebuilt on every call; their order in OBJ_DESCRIPTOR fixes the index each
    // one is matched by in the loop below.
    val deserializer = JsonDeserializer(payload)
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DATASETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetName"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OPENDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("OpenDate"))
    val OPENEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OpenedBy"))
    val RECIPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipeName"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val SAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Sample"))
    val SESSIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SessionStatus"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DATASETNAME_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OPENDATE_DESCRIPTOR)
        field(OPENEDBY_DESCRIPTOR)
        field(RECIPENAME_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SAMPLE_DESCRIPTOR)
        field(SESSIONSTATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the index of the next recognised key, null at the end of the
        // object, or another value for an unknown key, which is skipped so extra server fields do
        // not break parsing. Keys absent from the body leave their builder fields unset.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Timestamps are read as epoch seconds, so a JSON number 1600000000 becomes an
                // Instant that many seconds after the Unix epoch.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DATASETNAME_DESCRIPTOR.index -> builder.datasetName = deserializeString()
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OPENDATE_DESCRIPTOR.index -> builder.openDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                OPENEDBY_DESCRIPTOR.index -> builder.openedBy = deserializeString()
                RECIPENAME_DESCRIPTOR.index -> builder.recipeName = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                SAMPLE_DESCRIPTOR.index -> builder.sample = deserializeSampleDocument(deserializer)
                // The status string is passed through SessionStatus.fromValue rather than checked
                // here, so handling of unknown values is left to that function.
                SESSIONSTATUS_DESCRIPTOR.index -> builder.sessionStatus = deserializeString().let { SessionStatus.fromValue(it) }
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // Each Tags entry must carry a value: {"team":"a"} yields team to a, while
                        // {"team":null} throws DeserializationException. A repeated key keeps the
                        // last value, and an empty object gives an empty map.
                        val col0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                        throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            }
                            col0[key0] = value0
                        }
                        col0
                    }
                // Breaking out here is the only way the loop ends, once the object has no more
                // fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
