/*
 * Turns the body of an HTTP error response into an InternalServerException. The deserialize method
 * creates a builder and fills Message from the JSON payload when there is one. It then calls
 * correctErrors and builds the exception. The private helper reads the object field by field until
 * no fields remain.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    public override  fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): InternalServerException {
        val builder = InternalServerException.Builder()

        // With a null payload the exception is built without a message from the body.
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        // This step runs whether or not a payload was parsed, so build always follows it.
        builder.correctErrors()
        return builder.build()
    }
}

private  fun deserializeInternalServerExceptionError(builder: InternalServerException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        // findNextFieldIndex returns null once the object has no more fields, which ends the loop.
        // Any key other than Message is skipped, so extra fields in the response do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
