/*
 * Checks DefaultEndpointResolver against a table with one region per partition, each paired with
 * the https URL expected for databrew. It also checks that regions matching no partition throw
 * ClientException.
 */
package aws.sdk.kotlin.services.databrew

import aws.sdk.kotlin.runtime.ClientException
import aws.sdk.kotlin.services.databrew.internal.DefaultEndpointResolver
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class EndpointResolverTest {
    private val resolver = DefaultEndpointResolver()

    @Test
    fun `each partition gives its https host for its regions`() = runBlocking<Unit> {
        val expected = mapOf(
            "us-east-1" to "https://databrew.us-east-1.amazonaws.com",
            "eu-west-3" to "https://databrew.eu-west-3.amazonaws.com",
            "cn-north-1" to "https://databrew.cn-north-1.amazonaws.com.cn",
            "us-iso-east-1" to "https://databrew.us-iso-east-1.c2s.ic.gov",
            "us-isob-east-1" to "https://databrew.us-isob-east-1.sc2s.sgov.gov",
            "us-gov-west-1" to "https://databrew.us-gov-west-1.amazonaws.com",
        )
        // The region is passed as the assertion message, so a failure names the table entry that
        // broke.
        for ((region, url) in expected) assertEquals(url, resolver.resolve("databrew", region).url, region)
    }

    @Test
    fun `a region that no partition matches is refused`() = runBlocking<Unit> {
        // An empty string and the incomplete us-east are refused, just as an unknown prefix is.
        for (region in listOf("mars-north-1", "us-east", "")) {
            assertFailsWith<ClientException>(region) { resolver.resolve("databrew", region) }
        }
    }
}
