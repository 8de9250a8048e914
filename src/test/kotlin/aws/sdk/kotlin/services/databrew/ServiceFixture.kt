package aws.sdk.kotlin.services.databrew

import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import databrew.service.DataBrewService
import org.junit.jupiter.api.AfterEach
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import kotlin.test.assertEquals

/**
 * Starts the service stand-in on a free port for the tests of one class.
 */
open class ServiceFixture {
    /**
     * Port 0 lets the service take a free port, read back through service.port.
     */
    protected val service = DataBrewService(0).apply { start() }
    protected val url = "http://localhost:${service.port}"
    protected val client = clientFor(url)

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh service, stopped after
     * that test.
     */
    @AfterEach
    fun stopService() = service.stop()

    /**
     * Sets up what the client itself cannot create, on the service's own create routes.
     */
    protected fun post(path: String, json: String) {
        val request = HttpRequest.newBuilder(URI.create(url + path)).POST(HttpRequest.BodyPublishers.ofString(json)).build()
        // Any status other than 200 fails the test, naming the path.
        assertEquals(200, HttpClient.newHttpClient().send(request, BodyHandlers.discarding()).statusCode(), path)
    }
}

fun clientFor(url: String): DataBrewClient = DataBrewClient {
    region = "us-east-1"
    // The resolver ignores service and region, so every call goes to url; the region is still set
    // for the client.
    endpointResolver = object : AwsEndpointResolver {
        override suspend fun resolve(service: String, region: String) = AwsEndpoint(url)
    }
}
