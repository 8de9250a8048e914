/*
 * Checks how the client turns error and success responses into results. One test reads typed
 * errors from client; the others use answering, which starts a local HttpServer serving a fixed
 * status, body and optional X-Amzn-Errortype header. answering then runs the block with a client
 * pointed at that server, and it stops the server in finally, so no state passes from one call to
 * the next.
 */
package aws.sdk.kotlin.services.databrew

import aws.sdk.kotlin.services.databrew.model.*
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * Error codes and odd bodies: typed errors through the service stand-in, the rest through a server
 * that answers every request with one fixed response.
 */
class ResponseHandlingTest : ServiceFixture() {
    private fun <T> answering(status: Int, body: String, header: String? = null, block: suspend (DataBrewClient) -> T): T {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // client is built.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            header?.let { exchange.responseHeaders.add("X-Amzn-Errortype", it) }
            val bytes = body.toByteArray()
            // For the empty body used last, a length of 0 makes HttpServer use chunked encoding,
            // and the body still arrives empty.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // runBlocking sits inside try, so the server stops even when the block throws, for
            // example on a failed assertion.
            return runBlocking { block(clientFor("http://localhost:${server.address.port}")) }
        } finally {
            server.stop(0)
        }
    }

    private val describeSales = DescribeDatasetRequest { name = "sales" }

    @Test
    fun `the service's error codes give their typed exceptions`() = runBlocking<Unit> {
        // Nothing has been created yet, so the describe gets a 404 whose message names the
        // dataset.
        val missing = assertFailsWith<ResourceNotFoundException> { client.describeDataset(describeSales) }
        assertEquals("ResourceNotFoundException", missing.errorCode)
        assertEquals(404, missing.statusCode)
        assertEquals("Dataset sales was not found", missing.message)

        val invalid = assertFailsWith<ValidationException> { client.createDataset(CreateDatasetRequest { name = "sales" }) }
        assertEquals(400, invalid.statusCode)

        val request = CreateDatasetRequest { name = "sales"; input = Input { s3InputDefinition = S3Location { bucket = "b" } } }
        client.createDataset(request)
        // The same request a second time fails with 409 because the name is already taken.
        val taken = assertFailsWith<ConflictException> { client.createDataset(request) }
        assertEquals(409, taken.statusCode)

        assertFailsWith<ResourceNotFoundException> { client.startJobRun(StartJobRunRequest { name = "none" }) }
        assertFailsWith<ResourceNotFoundException> { client.sendProjectSessionAction(SendProjectSessionActionRequest { name = "none" }) }
        assertFailsWith<ResourceNotFoundException> { client.untagResource(UntagResourceRequest { resourceArn = "arn:none"; tagKeys = listOf("k") }) }
        assertFailsWith<ValidationException> { client.listRecipes(ListRecipesRequest { recipeVersion = "3.0" }) }
    }

    @Test
    fun `the error code is also read from the body, without namespace and suffix`() {
        // The __type value has a namespace before the # and a suffix after the colon, and the
        // client must strip both to find ServiceQuotaExceededException; the message is read from a
        // lowercase key.
        val body = """{"__type":"com.example#ServiceQuotaExceededException:http://internal/","message":"too many"}"""
        val error = answering(402, body) { assertFailsWith<ServiceQuotaExceededException> { it.startJobRun(StartJobRunRequest { name = "job" }) } }
        assertEquals("ServiceQuotaExceededException", error.errorCode)
        assertEquals("too many", error.message)
        // Here the code comes from a code key in the body, with no __type present.
        answering(500, """{"code":"InternalServerException"}""") {
            assertFailsWith<InternalServerException> { it.tagResource(TagResourceRequest { resourceArn = "arn"; tags = mapOf() }) }
        }
        // Here the body is an empty object, so the code comes only from the header, whose colon
        // suffix is also stripped.
        answering(403, "{}", "AccessDeniedException:http://internal/") {
            assertFailsWith<AccessDeniedException> { it.createDataset(CreateDatasetRequest { name = "sales" }) }
        }
    }

    @Test
    fun `an unknown code or an unreadable body gives a plain DataBrewException`() {
        // ThrottlingException matches none of the typed errors of describeDataset, so a plain
        // DataBrewException comes back, still carrying the code and the Message.
        val unknown = answering(400, """{"Message":"slow down"}""", "ThrottlingException") { assertFailsWith<DataBrewException> { it.describeDataset(describeSales) } }
        assertEquals(DataBrewException::class, unknown::class)
        assertEquals("ThrottlingException", unknown.errorCode)
        assertEquals("slow down", unknown.message)

        // A code the operation does not name is not typed, even where another operation names it.
        val conflict = answering(409, "{}", "ConflictException") { assertFailsWith<DataBrewException> { it.describeDataset(describeSales) } }
        assertEquals(DataBrewException::class, conflict::class)

        // An HTML body cannot be parsed as JSON, so the exception keeps the parse failure as its
        // cause and keeps the 502 status.
        val unreadable = answering(502, "<html>Bad Gateway</html>") { assertFailsWith<DataBrewException> { it.describeDataset(describeSales) } }
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
        assertNotNull(unreadable.cause)
        assertEquals(502, unreadable.statusCode)
    }

    @Test
    fun `success bodies are read by their rules`() {
        // The body holds an unknown nested key, a fractional epoch CreateDate, an enum value the
        // model lacks and a null member, and it must still be read without failing.
        val dataset = answering(200, """{"Name":"sales","Extra":{"Nested":[1,{"a":null}]},"CreateDate":12.5,"Format":"AVRO","Source":null}""") {
            it.describeDataset(describeSales)
        }
        assertEquals("sales", dataset.name)
        // 12.5 epoch seconds become 12 seconds plus 500_000_000 nanoseconds.
        assertEquals(Instant.fromEpochSeconds(12, 500_000_000), dataset.createDate)
        assertIs<InputFormat.SdkUnknown>(dataset.format)
        assertEquals("AVRO", dataset.format?.value)

        // A null map value fails the read, just as in the map readers that throw
        // DeserializationException on a missing entry value.
        answering(200, """{"Name":"sales","Tags":{"team":null}}""") {
            assertFailsWith<DeserializationException> { it.describeDataset(describeSales) }
        }
        // An empty 200 body counts as having no members, so name comes back null and no error is
        // raised.
        assertNull(answering(200, "") { it.deleteProject(DeleteProjectRequest { name = "p" }) }.name)
    }
}
