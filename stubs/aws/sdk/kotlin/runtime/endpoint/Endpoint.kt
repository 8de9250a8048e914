// Stand-in for the runtime package aws.sdk.kotlin.runtime.endpoint: only the members this library calls.
package aws.sdk.kotlin.runtime.endpoint

/**
 * Where a service is reached, e.g. "https://databrew.us-east-1.amazonaws.com".
 */
public data class AwsEndpoint(public val url: String)

public interface AwsEndpointResolver {
    public suspend fun resolve(service: String, region: String): AwsEndpoint
}
