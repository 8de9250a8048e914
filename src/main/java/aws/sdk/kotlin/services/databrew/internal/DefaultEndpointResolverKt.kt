/*
 * Defines the partition table that the endpoint resolver consults: five partitions, each pairing a
 * region regex with an HTTPS, signature-v4 DataBrew hostname template.
 */
@file:JvmName("DefaultEndpointResolverKt")

package aws.sdk.kotlin.services.databrew.internal

import aws.sdk.kotlin.runtime.endpoint.internal.EndpointDefinition
import aws.sdk.kotlin.runtime.endpoint.internal.Partition
import kotlin.text.Regex

/**
 * The regexes allow one middle segment, so us-east-1 matches aws and fills {region} as
 * databrew.us-east-1.amazonaws.com. For us-gov-west-1, the aws pattern fails because \w+ cannot
 * cross the hyphen, so it matches only aws-us-gov.
 */
internal val servicePartitions: List<Partition> = listOf(Partition("aws",Regex("^(us|eu|ap|sa|ca|me|af)\\-\\w+\\-\\d+$"),"",true,EndpointDefinition("databrew.{region}.amazonaws.com",listOf("https"),signatureVersions = listOf("v4")),mapOf()), Partition("aws-cn",Regex("^cn\\-\\w+\\-\\d+$"),"",true,EndpointDefinition("databrew.{region}.amazonaws.com.cn",listOf("https"),signatureVersions = listOf("v4")),mapOf()), Partition("aws-iso",Regex("^us\\-iso\\-\\w+\\-\\d+$"),"",true,EndpointDefinition("databrew.{region}.c2s.ic.gov",listOf("https"),signatureVersions = listOf("v4")),mapOf()), Partition("aws-iso-b",Regex("^us\\-isob\\-\\w+\\-\\d+$"),"",true,EndpointDefinition("databrew.{region}.sc2s.sgov.gov",listOf("https"),signatureVersions = listOf("v4")),mapOf()), Partition("aws-us-gov",Regex("^us\\-gov\\-\\w+\\-\\d+$"),"",true,EndpointDefinition("databrew.{region}.amazonaws.com",listOf("https"),signatureVersions = listOf("v4")),mapOf()))
