/*
 * Turns a DescribeRuleset HTTP response into either a thrown exception or a filled response
 * builder. On the error path, throwDescribeRulesetError reads the restJson1 error code from the
 * headers and body, picks an exception type by that code, attaches error metadata and throws. On
 * the success path, deserializeDescribeRulesetOperationBody walks the JSON object once, matching
 * each key to a field descriptor and writing the decoded value into the builder. Rules are handed
 * to deserializeRuleDocument, and Tags become a string map. Nothing is kept between calls, because
 * every descriptor is a local built anew on each call.
 */
@file:JvmName("DescribeRulesetOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DescribeRulesetResponse
import aws.sdk.kotlin.services.databrew.model.Rule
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
 * Always throws: the error codes of DescribeRuleset get their own exception types, and any other code a
 * DataBrewException with the service's message.
 */
internal fun throwDescribeRulesetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The bytes in payload become the body of a copied response, and a copied call carries that
    // response, so the per-code deserializers below read this body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that is no restJson1 error gives a DataBrewException with the parse failure as cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        // Parsing failed, so there are no error details to pass; the metadata comes from the
        // wrapped response alone.
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }
    // Matching is on the exact code string. A code of "ValidationException" picks
    // ValidationExceptionDeserializer, while a code such as "AccessDeniedException" falls to the
    // plain DataBrewException, which carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // This step runs after every branch of the when, so the typed exceptions also get the error
    // details parsed above.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills builder from the body of a successful response. Members missing from the JSON stay unset.
 * A key repeated in the JSON overwrites the earlier value, because each match assigns the builder
 * member again.
 */
internal fun deserializeDescribeRulesetOperationBody(builder: DescribeRulesetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with a value kind. findNextFieldIndex reports which of
    // these descriptors the next key names, and the when below compares against their index.
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rules"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TARGETARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // Both timestamps are read as epoch seconds, so a number like 1600000000 becomes
                // the Instant that many seconds after the Unix epoch.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // Rules is a JSON array whose elements are objects read by deserializeRuleDocument
                // from this same deserializer, so the list keeps the server's order.
                RULES_DESCRIPTOR.index -> builder.rules =
                    deserializer.deserializeList(RULES_DESCRIPTOR) {
                        val col0 = mutableListOf<Rule>()
                        while (hasNextElement()) {
                            // A JSON null element aborts the whole response with
                            // DeserializationException rather than being dropped from the list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Rules'.")
                            col0.add(deserializeRuleDocument(deserializer))
                        }
                        col0
                    }
                // Tags is a JSON object of string values. If a key appears twice, the later value
                // wins, because the map assignment overwrites.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A tag with a JSON null value, such as {"env": null}, fails the
                            // response instead of being stored.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            map0[key0] = deserializeString()
                        }
                        map0
                    }
                TARGETARN_DESCRIPTOR.index -> builder.targetArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
