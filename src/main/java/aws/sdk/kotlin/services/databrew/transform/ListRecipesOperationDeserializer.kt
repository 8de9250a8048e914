/*
 * Turns a ListRecipes HTTP response into either a thrown exception or a filled ListRecipesResponse
 * builder. throwListRecipesError reads the whole error body, parses its restJson1 error code and
 * throws a matching exception tagged with error metadata. deserializeListRecipesOperationBody
 * reads the top-level JSON object of a successful body one field at a time, setting nextToken and
 * recipes and skipping any other key.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.ListRecipesResponse
import aws.sdk.kotlin.services.databrew.model.Recipe
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListRecipesError(context: ExecutionContext, call: HttpCall): Nothing {
    val body = call.response.body
    // The body is read once into payload, and wrappedCall carries a response built from those
    // bytes, so the error deserializer below reads the buffered payload instead of the
    // already-read original body.
    val payload = body.readAll()
    val loggingPayload = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = loggingPayload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, no code mapping happens: the parse
        // failure is wrapped as the cause and thrown with metadata from the raw payload.
        val parseException = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        parseException.setAseErrorMetadata(loggingPayload)
        throw parseException
    }
    // Only the code "ValidationException" maps to a modeled exception; any other code becomes a
    // plain DataBrewException carrying the parsed message.
    val err = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> DataBrewException(errorDetails.message)
    }
    // Metadata is attached after the when, so both branches get the same payload and error
    // details.
    err.setAseErrorMetadata(loggingPayload, errorDetails)
    throw err
}

internal fun deserializeListRecipesOperationBody(builder: ListRecipesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RECIPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Recipes"))
    // Each descriptor's index follows the order it is added here, and those indexes are what the
    // when below matches against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RECIPES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object ends, which ends the loop; a key
            // with no descriptor falls to skipValue, so extra fields do not stop parsing.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RECIPES_DESCRIPTOR.index -> builder.recipes =
                    deserializer.deserializeList(RECIPES_DESCRIPTOR) {
                        val col0 = mutableListOf<Recipe>()
                        while (hasNextElement()) {
                            // null list elements are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializeRecipeDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        // A list made only of nulls still yields an empty list, not null.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
