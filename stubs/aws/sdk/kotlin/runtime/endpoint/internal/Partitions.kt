// Stand-in for the runtime package aws.sdk.kotlin.runtime.endpoint.internal: only the members this library calls.
package aws.sdk.kotlin.runtime.endpoint.internal

import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint

/**
 * How a service is reached in a partition; "{region}" in hostname stands for the region.
 */
public class EndpointDefinition(
    public val hostname: String,
    public val protocols: List<String>,
    public val signatureVersions: List<String>,
)

/**
 * A group of regions: those that regionRegex matches, and those that endpoints names.
 */
public class Partition(
    public val id: String,
    public val regionRegex: Regex,
    partitionEndpoint: String,
    isRegionalized: Boolean,
    public val defaults: EndpointDefinition,
    public val endpoints: Map<String, EndpointDefinition>,
)

/**
 * The endpoint of region in the first partition that names or matches it, with the first protocol
 * as scheme; null when no partition does.
 */
public fun resolveEndpoint(partitions: List<Partition>, region: String): AwsEndpoint? {
    val partition = partitions.firstOrNull { region in it.endpoints }
        ?: partitions.firstOrNull { it.regionRegex.matches(region) }
        ?: return null
    /**
     * partitionEndpoint and isRegionalized go unused in this stub; the runtime uses them to pick a
     * partition's global endpoint.
     */
    val definition = partition.endpoints[region] ?: partition.defaults
    return AwsEndpoint("${definition.protocols.first()}://${definition.hostname.replace("{region}", region)}")
}
