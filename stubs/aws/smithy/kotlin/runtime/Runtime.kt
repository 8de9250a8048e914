// Stand-in for the runtime package aws.smithy.kotlin.runtime: only the members this library calls.
package aws.smithy.kotlin.runtime

/**
 * Marks the builders of the model classes as one DSL, so an inner block cannot set an outer
 * builder's members by accident.
 */
@DslMarker
public annotation class SdkDsl

/**
 * Base of the exceptions that a service sends. The error code, message and HTTP status of the
 * response are kept here once the error is parsed; the message falls back to the service's one.
 */
public open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var statusCode: Int? = null
        internal set

    override val message: String?
        get() = super.message ?: errorMessage
}
