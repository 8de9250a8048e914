/*
 * Holds the two helpers for the ListRulesets deserializer. One turns an error response into a
 * thrown DataBrewException, choosing a specific deserializer by error code. The other reads the
 * success JSON body into the response builder field by field, reading Rulesets as a list of
 * RulesetItem documents.
 */
@file:JvmName("ListRulesetsOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.ListRulesetsResponse
import aws.sdk.kotlin.services.databrew.model.RulesetItem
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

internal fun throwListRulesetsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The payload has already been read, so it is attached again to a copied call that the
    // per-error deserializers read from.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the error headers or body cannot be parsed, the failure is rethrown as a generic
        // DataBrewException. It keeps the cause and response metadata but has no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // ResourceNotFoundException and ValidationException have their own deserializers; any other
    // code, or none, becomes a DataBrewException with the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }

    // Metadata comes from the rewrapped response and the parsed details, so callers see the code
    // and message on every thrown exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListRulesetsOperationBody(builder: ListRulesetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RULESETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rulesets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RULESETS_DESCRIPTOR)
    }

    // Fields are matched by JSON key: {"NextToken":"t1","Other":[]} sets nextToken to t1 and skips
    // Other. A repeated key overwrites the earlier value, and a null index means the object has
    // ended.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RULESETS_DESCRIPTOR.index -> builder.rulesets = deserializer.deserializeList(RULESETS_DESCRIPTOR) {
                    val col0 = mutableListOf<RulesetItem>()
                    while (hasNextElement()) {
                        // A null entry, as in [{...}, null], fails the whole response instead of
                        // being dropped.
                        val el0 = if (nextHasValue()) {
                            deserializeRulesetItemDocument(deserializer)
                        } else  throw DeserializationException("Invalid server response, missing required field from 'Rulesets'.")

                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
