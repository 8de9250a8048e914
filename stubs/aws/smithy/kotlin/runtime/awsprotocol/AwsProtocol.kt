// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol: only the members this library calls.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * The error code and message that a service's error response carries.
 */
public data class AwsErrorDetails(public val code: String?, public val message: String?)

/**
 * The response with payload, the body that was already read from it, as its body.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = if (payload == null) HttpBody.Empty else HttpBody.fromBytes(payload))

/**
 * Keeps the error code, message and HTTP status of response on exception.
 */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: AwsErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.statusCode = response.status.value
}
