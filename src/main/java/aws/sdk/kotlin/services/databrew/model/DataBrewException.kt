package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of the errors that DataBrew sends. An error code that has no type of its own gives this
 * class itself.
 */
public open class DataBrewException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
