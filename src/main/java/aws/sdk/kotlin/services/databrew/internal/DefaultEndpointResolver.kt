/*
 * Resolves a DataBrew endpoint for a region from the shared partition table and fails with
 * ClientException when no partition yields one.
 */
package aws.sdk.kotlin.services.databrew.internal

import aws.sdk.kotlin.runtime.ClientException
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.endpoint.internal.resolveEndpoint

/**
 * Default implementation of [AwsEndpointResolver]
 */
public class DefaultEndpointResolver : AwsEndpointResolver {
    override suspend fun resolve(service: String, region: String): AwsEndpoint {
        // A null result means no partition produced an endpoint for this region, so it becomes an
        // exception that names the region.
        return resolveEndpoint(servicePartitions, region) ?:
            throw ClientException("unable to resolve endpoint for region: $region")
    }
}
