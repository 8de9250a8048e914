/*
 * Builds the HTTP request for UpdateProject, a PUT to /projects/{name} whose JSON body comes from
 * serializeUpdateProjectOperationBody.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateProjectRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UpdateProjectOperationSerializer : HttpSerializer.NonStreaming<UpdateProjectRequest> {

    override fun serialize(context: ExecutionContext, input: UpdateProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The project name is a path label, so a null name fails here with
            // IllegalArgumentException before any request is sent.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("projects"))
                // Label encoding escapes characters such as spaces, so a name of my project
                // becomes the path segment my%20project.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        builder.body = HttpBody.fromBytes(serializeUpdateProjectOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
