/*
 * Builds a ConflictException from an HTTP response body, filling its fields through
 * deserializeConflictExceptionError when a body exists. A null payload yields an exception with no
 * message set, and the response status is not inspected.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        if (payload != null) { deserializeConflictExceptionError(builder, payload) }
        builder.correctErrors()
        return builder.build()
    }
}
