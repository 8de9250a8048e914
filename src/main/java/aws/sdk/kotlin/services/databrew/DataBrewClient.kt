/*
 * Declares the DataBrew client as an interface of suspend calls, one per operation, with its
 * Config and a factory, and supplies the implementation that factory returns. DataBrewClient { ...
 * } fills a Config.Builder, build checks that a region is set and picks an endpoint resolver, and
 * the Config is wrapped in DefaultDataBrewClient. Each operation there pairs its request with that
 * operation's serializer and deserializer and hands them to the private call, which builds a
 * java.net.http request against the resolved endpoint, awaits the reply and decodes it. The config
 * and one JDK HttpClient are the only state, both fixed when the client is made.
 */
package aws.sdk.kotlin.services.databrew

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.databrew.internal.DefaultEndpointResolver
import aws.sdk.kotlin.services.databrew.model.CreateDatasetRequest
import aws.sdk.kotlin.services.databrew.model.CreateDatasetResponse
import aws.sdk.kotlin.services.databrew.model.CreateProfileJobRequest
import aws.sdk.kotlin.services.databrew.model.CreateProfileJobResponse
import aws.sdk.kotlin.services.databrew.model.CreateRecipeJobRequest
import aws.sdk.kotlin.services.databrew.model.CreateRecipeJobResponse
import aws.sdk.kotlin.services.databrew.model.DeleteJobRequest
import aws.sdk.kotlin.services.databrew.model.DeleteJobResponse
import aws.sdk.kotlin.services.databrew.model.DeleteProjectRequest
import aws.sdk.kotlin.services.databrew.model.DeleteProjectResponse
import aws.sdk.kotlin.services.databrew.model.DeleteRecipeVersionRequest
import aws.sdk.kotlin.services.databrew.model.DeleteRecipeVersionResponse
import aws.sdk.kotlin.services.databrew.model.DescribeDatasetRequest
import aws.sdk.kotlin.services.databrew.model.DescribeDatasetResponse
import aws.sdk.kotlin.services.databrew.model.DescribeJobRequest
import aws.sdk.kotlin.services.databrew.model.DescribeJobResponse
import aws.sdk.kotlin.services.databrew.model.DescribeJobRunRequest
import aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse
import aws.sdk.kotlin.services.databrew.model.DescribeProjectRequest
import aws.sdk.kotlin.services.databrew.model.DescribeProjectResponse
import aws.sdk.kotlin.services.databrew.model.DescribeRecipeRequest
import aws.sdk.kotlin.services.databrew.model.DescribeRecipeResponse
import aws.sdk.kotlin.services.databrew.model.DescribeRulesetRequest
import aws.sdk.kotlin.services.databrew.model.DescribeRulesetResponse
import aws.sdk.kotlin.services.databrew.model.DescribeScheduleRequest
import aws.sdk.kotlin.services.databrew.model.DescribeScheduleResponse
import aws.sdk.kotlin.services.databrew.model.ListProjectsRequest
import aws.sdk.kotlin.services.databrew.model.ListProjectsResponse
import aws.sdk.kotlin.services.databrew.model.ListRecipeVersionsRequest
import aws.sdk.kotlin.services.databrew.model.ListRecipeVersionsResponse
import aws.sdk.kotlin.services.databrew.model.ListRecipesRequest
import aws.sdk.kotlin.services.databrew.model.ListRecipesResponse
import aws.sdk.kotlin.services.databrew.model.ListRulesetsRequest
import aws.sdk.kotlin.services.databrew.model.ListRulesetsResponse
import aws.sdk.kotlin.services.databrew.model.PublishRecipeRequest
import aws.sdk.kotlin.services.databrew.model.PublishRecipeResponse
import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionRequest
import aws.sdk.kotlin.services.databrew.model.SendProjectSessionActionResponse
import aws.sdk.kotlin.services.databrew.model.StartJobRunRequest
import aws.sdk.kotlin.services.databrew.model.StartJobRunResponse
import aws.sdk.kotlin.services.databrew.model.StartProjectSessionRequest
import aws.sdk.kotlin.services.databrew.model.StartProjectSessionResponse
import aws.sdk.kotlin.services.databrew.model.TagResourceRequest
import aws.sdk.kotlin.services.databrew.model.TagResourceResponse
import aws.sdk.kotlin.services.databrew.model.UntagResourceRequest
import aws.sdk.kotlin.services.databrew.model.UntagResourceResponse
import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobRequest
import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobResponse
import aws.sdk.kotlin.services.databrew.model.UpdateProjectRequest
import aws.sdk.kotlin.services.databrew.model.UpdateProjectResponse
import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobRequest
import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobResponse
import aws.sdk.kotlin.services.databrew.serde.CreateDatasetOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.CreateDatasetOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.CreateProfileJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.CreateProfileJobOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.CreateRecipeJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.CreateRecipeJobOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DeleteJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DeleteJobOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DeleteProjectOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DeleteProjectOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DeleteRecipeVersionOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DeleteRecipeVersionOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeDatasetOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeDatasetOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeJobOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeJobRunOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeJobRunOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeProjectOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeProjectOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeRecipeOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeRecipeOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeRulesetOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeRulesetOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.DescribeScheduleOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.DescribeScheduleOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.ListProjectsOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.ListProjectsOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.ListRecipeVersionsOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.ListRecipeVersionsOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.ListRecipesOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.ListRecipesOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.ListRulesetsOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.ListRulesetsOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.PublishRecipeOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.PublishRecipeOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.SendProjectSessionActionOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.SendProjectSessionActionOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.StartJobRunOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.StartJobRunOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.StartProjectSessionOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.StartProjectSessionOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.UpdateProfileJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.UpdateProfileJobOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.UpdateProjectOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.UpdateProjectOperationSerializer
import aws.sdk.kotlin.services.databrew.serde.UpdateRecipeJobOperationDeserializer
import aws.sdk.kotlin.services.databrew.serde.UpdateRecipeJobOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * A client of the DataBrew web service: one call per operation, taking its request and giving its
 * response, or throwing a DataBrewException (or a subclass of it) for an error that the service
 * sends.
 *
 * ```
 * val client = DataBrewClient { region = "us-east-1" }
 * val dataset = client.describeDataset(DescribeDatasetRequest { name = "sales" })
 * ```
 */
public interface DataBrewClient : Closeable {
    /**
     * Each call suspends until the reply has been read and decoded; in DefaultDataBrewClient every
     * method here is one delegation to call, so all 26 operations share the same endpoint lookup,
     * transport and error path.
     */
    public suspend fun createDataset(input: CreateDatasetRequest): CreateDatasetResponse
    public suspend fun describeDataset(input: DescribeDatasetRequest): DescribeDatasetResponse
    public suspend fun createProfileJob(input: CreateProfileJobRequest): CreateProfileJobResponse
    public suspend fun createRecipeJob(input: CreateRecipeJobRequest): CreateRecipeJobResponse
    public suspend fun describeJob(input: DescribeJobRequest): DescribeJobResponse
    public suspend fun updateProfileJob(input: UpdateProfileJobRequest): UpdateProfileJobResponse
    public suspend fun updateRecipeJob(input: UpdateRecipeJobRequest): UpdateRecipeJobResponse
    public suspend fun deleteJob(input: DeleteJobRequest): DeleteJobResponse
    /**
     * Its response carries a runId which, together with the same job name, is what describeJobRun
     * takes to look up that run, as in Example.kt.
     */
    public suspend fun startJobRun(input: StartJobRunRequest): StartJobRunResponse
    public suspend fun describeJobRun(input: DescribeJobRunRequest): DescribeJobRunResponse
    public suspend fun listProjects(input: ListProjectsRequest): ListProjectsResponse
    public suspend fun describeProject(input: DescribeProjectRequest): DescribeProjectResponse
    public suspend fun updateProject(input: UpdateProjectRequest): UpdateProjectResponse
    public suspend fun deleteProject(input: DeleteProjectRequest): DeleteProjectResponse
    public suspend fun startProjectSession(input: StartProjectSessionRequest): StartProjectSessionResponse
    public suspend fun sendProjectSessionAction(input: SendProjectSessionActionRequest): SendProjectSessionActionResponse
    public suspend fun listRecipes(input: ListRecipesRequest): ListRecipesResponse
    public suspend fun describeRecipe(input: DescribeRecipeRequest): DescribeRecipeResponse
    public suspend fun publishRecipe(input: PublishRecipeRequest): PublishRecipeResponse
    public suspend fun listRecipeVersions(input: ListRecipeVersionsRequest): ListRecipeVersionsResponse
    public suspend fun deleteRecipeVersion(input: DeleteRecipeVersionRequest): DeleteRecipeVersionResponse
    public suspend fun listRulesets(input: ListRulesetsRequest): ListRulesetsResponse
    public suspend fun describeRuleset(input: DescribeRulesetRequest): DescribeRulesetResponse
    public suspend fun describeSchedule(input: DescribeScheduleRequest): DescribeScheduleResponse
    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse
    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse

    /**
     * Settings fixed for the client's life: with the constructor private, a Config comes only from
     * Builder.build, which reads the builder once, so later changes to the builder do not reach
     * it.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * requireNotNull throws IllegalArgumentException with this message when no region was set,
         * so DataBrewClient { } without a region fails when built, before any request is made. The
         * region is also passed to the endpoint resolver on each call.
         */
        public val region: String = requireNotNull(builder.region) { "A region must be set" }
        /**
         * A null resolver is replaced here by a new DefaultEndpointResolver, once per Config; a
         * resolver set in the block, such as the example's fixed-URL one, is used as given.
         */
        public val endpointResolver: AwsEndpointResolver = builder.endpointResolver ?: DefaultEndpointResolver()

        /**
         * The internal constructor keeps code outside this module from making a Builder directly;
         * it gets one only as the receiver of the block given to DataBrewClient { }.
         */
        public class Builder internal constructor() {
            /** The region whose endpoint the calls go to, such as "us-east-1". */
            public var region: String? = null

            /** Where the calls go; by default the service's endpoint of the region. */
            public var endpointResolver: AwsEndpointResolver? = null

            // Runs the Config initializers, which perform the region check and the resolver
            // default.
            internal fun build(): Config = Config(this)
        }
    }

    public companion object {
        /**
         * Lets DataBrewClient { ... } read like a constructor: apply runs the block on a fresh
         * builder, build validates it, and each call returns a new DefaultDataBrewClient with its
         * own HttpClient, sharing nothing with clients made before.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): DataBrewClient =
            DefaultDataBrewClient(Config.Builder().apply(block).build())
    }
}

/**
 * Runs each operation through its serializer and deserializer, over the JDK's HTTP client. Requests
 * are not signed.
 */
internal class DefaultDataBrewClient(private val config: DataBrewClient.Config) : DataBrewClient {
    /**
     * Created once per client and reused by every call; newHttpClient gives the JDK's default
     * settings.
     */
    private val httpClient = HttpClient.newHttpClient()

    override suspend fun createDataset(input: CreateDatasetRequest): CreateDatasetResponse =
        call(input, CreateDatasetOperationSerializer(), CreateDatasetOperationDeserializer())
    override suspend fun describeDataset(input: DescribeDatasetRequest): DescribeDatasetResponse =
        call(input, DescribeDatasetOperationSerializer(), DescribeDatasetOperationDeserializer())
    override suspend fun createProfileJob(input: CreateProfileJobRequest): CreateProfileJobResponse =
        call(input, CreateProfileJobOperationSerializer(), CreateProfileJobOperationDeserializer())
    override suspend fun createRecipeJob(input: CreateRecipeJobRequest): CreateRecipeJobResponse =
        call(input, CreateRecipeJobOperationSerializer(), CreateRecipeJobOperationDeserializer())
    override suspend fun describeJob(input: DescribeJobRequest): DescribeJobResponse =
        call(input, DescribeJobOperationSerializer(), DescribeJobOperationDeserializer())
    override suspend fun updateProfileJob(input: UpdateProfileJobRequest): UpdateProfileJobResponse =
        call(input, UpdateProfileJobOperationSerializer(), UpdateProfileJobOperationDeserializer())
    override suspend fun updateRecipeJob(input: UpdateRecipeJobRequest): UpdateRecipeJobResponse =
        call(input, UpdateRecipeJobOperationSerializer(), UpdateRecipeJobOperationDeserializer())
    override suspend fun deleteJob(input: DeleteJobRequest): DeleteJobResponse =
        call(input, DeleteJobOperationSerializer(), DeleteJobOperationDeserializer())
    override suspend fun startJobRun(input: StartJobRunRequest): StartJobRunResponse =
        call(input, StartJobRunOperationSerializer(), StartJobRunOperationDeserializer())
    override suspend fun describeJobRun(input: DescribeJobRunRequest): DescribeJobRunResponse =
        call(input, DescribeJobRunOperationSerializer(), DescribeJobRunOperationDeserializer())
    override suspend fun listProjects(input: ListProjectsRequest): ListProjectsResponse =
        call(input, ListProjectsOperationSerializer(), ListProjectsOperationDeserializer())
    override suspend fun describeProject(input: DescribeProjectRequest): DescribeProjectResponse =
        call(input, DescribeProjectOperationSerializer(), DescribeProjectOperationDeserializer())
    override suspend fun updateProject(input: UpdateProjectRequest): UpdateProjectResponse =
        call(input, UpdateProjectOperationSerializer(), UpdateProjectOperationDeserializer())
    override suspend fun deleteProject(input: DeleteProjectRequest): DeleteProjectResponse =
        call(input, DeleteProjectOperationSerializer(), DeleteProjectOperationDeserializer())
    override suspend fun startProjectSession(input: StartProjectSessionRequest): StartProjectSessionResponse =
        call(input, StartProjectSessionOperationSerializer(), StartProjectSessionOperationDeserializer())
    override suspend fun sendProjectSessionAction(input: SendProjectSessionActionRequest): SendProjectSessionActionResponse =
        call(input, SendProjectSessionActionOperationSerializer(), SendProjectSessionActionOperationDeserializer())
    override suspend fun listRecipes(input: ListRecipesRequest): ListRecipesResponse =
        call(input, ListRecipesOperationSerializer(), ListRecipesOperationDeserializer())
    override suspend fun describeRecipe(input: DescribeRecipeRequest): DescribeRecipeResponse =
        call(input, DescribeRecipeOperationSerializer(), DescribeRecipeOperationDeserializer())
    override suspend fun publishRecipe(input: PublishRecipeRequest): PublishRecipeResponse =
        call(input, PublishRecipeOperationSerializer(), PublishRecipeOperationDeserializer())
    override suspend fun listRecipeVersions(input: ListRecipeVersionsRequest): ListRecipeVersionsResponse =
        call(input, ListRecipeVersionsOperationSerializer(), ListRecipeVersionsOperationDeserializer())
    override suspend fun deleteRecipeVersion(input: DeleteRecipeVersionRequest): DeleteRecipeVersionResponse =
        call(input, DeleteRecipeVersionOperationSerializer(), DeleteRecipeVersionOperationDeserializer())
    override suspend fun listRulesets(input: ListRulesetsRequest): ListRulesetsResponse =
        call(input, ListRulesetsOperationSerializer(), ListRulesetsOperationDeserializer())
    override suspend fun describeRuleset(input: DescribeRulesetRequest): DescribeRulesetResponse =
        call(input, DescribeRulesetOperationSerializer(), DescribeRulesetOperationDeserializer())
    override suspend fun describeSchedule(input: DescribeScheduleRequest): DescribeScheduleResponse =
        call(input, DescribeScheduleOperationSerializer(), DescribeScheduleOperationDeserializer())
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        call(input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        call(input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())

    /**
     * Does one HTTP round trip for any operation: serialize, resolve the endpoint, convert to a
     * JDK request, send, wrap the reply, deserialize. It never branches on the status code itself;
     * what the deserializer does with the reply decides between returning O and throwing.
     */
    private suspend fun <I, O> call(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A fresh context for this call only; the same instance goes to serialize and to
        // deserialize, so anything the serializer records in it is there for the deserializer of
        // the same call.
        val context = ExecutionContext()
        // Only the method, headers, body and encoded path and query of this request are used
        // below; the base URL comes from the endpoint resolver instead.
        val request = serializer.serialize(context, input)
        // Resolved on every call, not cached, with the service name fixed to "databrew" and the
        // configured region; being suspend, the resolver may itself wait. A resolver that throws
        // ends the call before anything is sent.
        val endpoint = config.endpointResolver.resolve("databrew", config.region)
        // Only an HttpBody.Bytes body is carried over; for any other kind the safe cast gives null
        // and the request is sent with noBody().
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val httpRequest = HttpRequest.newBuilder(URI.create(endpoint.url.trimEnd('/') + request.url.encodedPathAndQuery))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
            .apply { request.headers.entries.forEach { (name, value) -> header(name, value) } }
            .build()
        // sendAsync with await suspends the coroutine instead of blocking a thread while the reply
        // arrives, and the whole body is read into one ByteArray. A connection failure completes
        // the future exceptionally and await rethrows it, so it leaves call as that exception, not
        // as a DataBrewException.
        val reply = httpClient.sendAsync(httpRequest, BodyHandlers.ofByteArray()).await()
        // Every status, 2xx or not, arrives here with its body unchanged.
        val payload = reply.body()
        // Rebuilds the reply in smithy-kotlin's own types so the deserializer sees the status
        // code, the JDK's map of header names to value lists, and the bytes as an HttpBody.
        val response = HttpResponse(HttpStatusCode(reply.statusCode()), Headers(reply.headers().map()), HttpBody.fromBytes(payload))
        // The payload bytes go both inside the HttpCall's response and directly as the third
        // argument; the returned O becomes the operation's response.
        return deserializer.deserialize(context, HttpCall(response), payload)
    }

    /**
     * close has an empty body: the HttpClient is not shut down here, so client.use { } in the
     * example ends with no work done by this method.
     */
    override fun close() {}
}
