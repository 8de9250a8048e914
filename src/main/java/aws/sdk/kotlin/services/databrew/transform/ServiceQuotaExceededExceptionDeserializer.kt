/*
 * Builds a ServiceQuotaExceededException from an HTTP response by reading the whole body. When a
 * body is present, deserializeServiceQuotaExceededExceptionError fills the builder from its JSON.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ServiceQuotaExceededException {
        val response = call.response
        val builder = ServiceQuotaExceededException.Builder()
        
        val payload = response.body.readAll()
        // With no body the exception is still built and returned, just without a message.
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
