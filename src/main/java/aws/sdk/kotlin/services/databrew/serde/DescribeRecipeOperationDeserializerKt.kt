/*
 * Holds the two helpers behind the DescribeRecipe deserializer: one for failed responses and one
 * for successful ones. throwDescribeRecipeError reads the restJson1 error envelope and picks an
 * exception type from the error code. It attaches response metadata to that exception and throws
 * it. deserializeDescribeRecipeOperationBody walks the top-level JSON object field by field and
 * writes each known field into the caller's builder. Unknown fields are skipped, and null entries
 * inside Steps or Tags end parsing with a DeserializationException.
 */
@file:JvmName("DescribeRecipeOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DescribeRecipeResponse
import aws.sdk.kotlin.services.databrew.model.RecipeStep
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Never returns normally: every path ends in a throw, which lets callers treat a call to it as the
 * end of the success path.
 */
internal fun throwDescribeRecipeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Parsing uses the raw headers and payload, while wrappedCall, which carries wrappedResponse,
    // is what the typed deserializers and the metadata below receive.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // error deserialization itself failed
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        // Metadata is attached with null error details, because no details could be parsed.
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The code chooses the exception type. For example, the code "ValidationException" is handed
    // to ValidationExceptionDeserializer, and an unlisted code such as "ThrottlingException"
    // becomes a plain DataBrewException that carries the parsed message.
    val err = when(errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }

    // This runs for typed and generic errors alike, so every thrown error carries the response and
    // the parsed error details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)

    throw err
}

/**
 * Fills only the builder fields whose keys appear in the payload. Fields that are absent keep
 * whatever value the builder already had.
 */
internal fun deserializeDescribeRecipeOperationBody(builder: DescribeRecipeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val PUBLISHEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PublishedBy"))
    val PUBLISHEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("PublishedDate"))
    val RECIPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipeVersion"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Steps"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // Each `when` branch below matches against the index of a descriptor registered here, so a
    // descriptor that is declared but not registered would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(PUBLISHEDBY_DESCRIPTOR)
        field(PUBLISHEDDATE_DESCRIPTOR)
        field(RECIPEVERSION_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(STEPS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // findNextFieldIndex returns the index of the next known key, null at the end of the object,
    // and another value for keys that are not registered.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // All three timestamps are read as epoch seconds, so a JSON value of 1.5 becomes
                // an instant one and a half seconds after the epoch.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                PUBLISHEDBY_DESCRIPTOR.index -> builder.publishedBy = deserializeString()
                PUBLISHEDDATE_DESCRIPTOR.index -> builder.publishedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RECIPEVERSION_DESCRIPTOR.index -> builder.recipeVersion = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // The list is read through the outer deserializer, and each element is parsed by
                // deserializeRecipeStepDocument on that same deserializer.
                STEPS_DESCRIPTOR.index -> builder.steps =
                    deserializer.deserializeList(STEPS_DESCRIPTOR) {
                        val col0 = ArrayList<RecipeStep>()
                        while (hasNextElement()) {
                            // A null element rejects the whole response. For example, [{...},
                            // null] throws on the second element instead of skipping it.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Steps'.")
                            }
                            val el0 = deserializeRecipeStepDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // LinkedHashMap keeps the tags in the order the server sent them.
                        val map0 = LinkedHashMap<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            }
                            val v0 = deserializeString()
                            // If a key appears twice, the later value overwrites the earlier one.
                            map0[k0] = v0
                        }
                        map0
                    }
                // Ends the loop once the object is exhausted; unregistered keys fall to skipValue,
                // so extra fields in the response do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
