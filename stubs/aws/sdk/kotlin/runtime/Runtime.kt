// Stand-in for the runtime package aws.sdk.kotlin.runtime: only the members this library calls.
package aws.sdk.kotlin.runtime

/**
 * An error on the client's side, before or without an answer of the service.
 */
public class ClientException(message: String) : RuntimeException(message)
