// Stand-in for the DataBrew web service: a plain HTTP server on localhost that keeps everything in
// memory and answers the routes the client's operations use. Nothing is run or profiled; a job run
// is only recorded. Start it with the port as first argument.
package databrew.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

private val mapper = ObjectMapper()

private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

private fun notFound(kind: String, name: String) = ServiceError(404, "ResourceNotFoundException", "$kind $name was not found")

public class DataBrewService(port: Int) {
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val datasets = linkedMapOf<String, ObjectNode>()
    private val jobs = linkedMapOf<String, ObjectNode>()
    private val runs = linkedMapOf<String, ObjectNode>()
    private val projects = linkedMapOf<String, ObjectNode>()
    private val recipes = linkedMapOf<String, ObjectNode>()
    private val publishedRecipes = linkedMapOf<String, MutableList<ObjectNode>>()
    private val rulesets = linkedMapOf<String, ObjectNode>()
    private val schedules = linkedMapOf<String, ObjectNode>()
    private val actionCounts = mutableMapOf<String, Int>()

    public val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    public fun start(): Unit = server.start()

    public fun stop(): Unit = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) }
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map { pair ->
                pair.substringBefore('=').let { URLDecoder.decode(it, Charsets.UTF_8) } to URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
            }
            val bytes = exchange.requestBody.readAllBytes()
            val body = if (bytes.isEmpty()) mapper.createObjectNode() else mapper.readTree(bytes) as? ObjectNode
                ?: throw ServiceError(400, "ValidationException", "the body must be a JSON object")
            200 to route(exchange.requestMethod, path, query, body)
        } catch (e: ServiceError) {
            exchange.responseHeaders.add("X-Amzn-Errortype", e.code)
            e.status to mapper.createObjectNode().put("message", e.message)
        }
        val bytes = mapper.writeValueAsBytes(reply)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, query: List<Pair<String, String>>, body: ObjectNode): JsonNode {
        val route = "$method /" + path.mapIndexed { i, segment -> if (i % 2 == 1) "{}" else segment }.joinToString("/")
        val param = { name: String -> query.lastOrNull { it.first == name }?.second }
        val name = path.getOrNull(1) ?: ""
        return when (route) {
            "POST /datasets" -> create(datasets, "dataset", body, "Name", "Input")
            "GET /datasets/{}" -> find(datasets, "Dataset", name)
            "POST /profileJobs" -> create(jobs, "job", profileJob(body).put("Type", "PROFILE"), "Name", "DatasetName", "RoleArn", "OutputLocation")
            "POST /recipeJobs" -> create(jobs, "job", body.put("Type", "RECIPE"), "Name", "RoleArn")
            "GET /jobs/{}" -> find(jobs, "Job", name)
            "PUT /profileJobs/{}" -> update(jobs, "Job", name, profileJob(body))
            "PUT /recipeJobs/{}" -> update(jobs, "Job", name, body)
            "DELETE /jobs/{}" -> nameOf(jobs.remove(name) ?: throw notFound("Job", name))
            "POST /jobs/{}/startJobRun" -> startJobRun(find(jobs, "Job", name))
            "GET /jobs/{}/jobRun/{}" -> runs["$name/${path[3]}"] ?: throw notFound("Job run", path[3])
            "POST /projects" -> create(projects, "project", body, "Name", "DatasetName", "RecipeName", "RoleArn")
            "GET /projects" -> page(projects.values.toList(), "Projects", param)
            "GET /projects/{}" -> find(projects, "Project", name)
            "PUT /projects/{}" -> update(projects, "Project", name, body).put("LastModifiedDate", now())
            "DELETE /projects/{}" -> nameOf(projects.remove(name) ?: throw notFound("Project", name))
            "PUT /projects/{}/startProjectSession" -> startProjectSession(find(projects, "Project", name))
            "PUT /projects/{}/sendProjectSessionAction" -> sendProjectSessionAction(find(projects, "Project", name))
            "POST /recipes" -> create(recipes, "recipe", body.put("RecipeVersion", "LATEST_WORKING"), "Name", "Steps")
            "GET /recipes" -> listRecipes(param("recipeVersion"), param)
            "GET /recipes/{}" -> recipeVersion(name, param("recipeVersion"))
            "POST /recipes/{}/publishRecipe" -> publishRecipe(find(recipes, "Recipe", name), body)
            "GET /recipeVersions" -> page(publishedRecipes[param("name")] ?: emptyList(), "Recipes", param)
            "DELETE /recipes/{}/recipeVersion/{}" -> deleteRecipeVersion(name, path[3])
            "POST /rulesets" -> create(rulesets, "ruleset", body, "Name", "TargetArn", "Rules")
            "GET /rulesets" -> listRulesets(param("targetArn"), param)
            "GET /rulesets/{}" -> find(rulesets, "Ruleset", name)
            "POST /schedules" -> create(schedules, "schedule", body, "Name", "CronExpression")
            "GET /schedules/{}" -> find(schedules, "Schedule", name)
            "POST /tags/{}" -> tag(name, body)
            "DELETE /tags/{}" -> untag(name, query.filter { it.first == "tagKeys" }.map { it.second })
            else -> throw ServiceError(404, "UnknownOperationException", "no operation answers $method ${path.joinToString("/", "/")}")
        }
    }

    private fun now(): Double = System.currentTimeMillis() / 1000.0

    private fun nameOf(item: ObjectNode): ObjectNode = mapper.createObjectNode().put("Name", item.path("Name").asText())

    private fun create(store: MutableMap<String, ObjectNode>, kind: String, body: ObjectNode, vararg required: String): ObjectNode {
        required.firstOrNull { !body.hasNonNull(it) }?.let { throw ServiceError(400, "ValidationException", "$it is required") }
        val name = body.path("Name").asText()
        if (name in store) throw ServiceError(409, "ConflictException", "a $kind named $name already exists")
        // ARNs are built from a fixed prefix plus the kind and name, and CreatedBy is always
        // "local". The DataBrew service puts the caller's region and account into the ARN and the
        // caller's identity into CreatedBy.
        store[name] = body.put("ResourceArn", "arn:local:databrew:local:000000000000:$kind/$name").put("CreateDate", now()).put("CreatedBy", "local")
        return nameOf(body)
    }

    private fun find(store: Map<String, ObjectNode>, kind: String, name: String): ObjectNode = store[name] ?: throw notFound(kind, name)

    private fun update(store: Map<String, ObjectNode>, kind: String, name: String, body: ObjectNode): ObjectNode {
        find(store, kind, name).setAll<ObjectNode>(body).put("LastModifiedDate", now()).put("LastModifiedBy", "local")
        return nameOf(store.getValue(name))
    }

    private fun page(items: List<ObjectNode>, key: String, param: (String) -> String?): ObjectNode {
        val start = param("nextToken")?.toIntOrNull() ?: 0
        val end = minOf(items.size, start + (param("maxResults")?.toIntOrNull() ?: items.size))
        val reply = mapper.createObjectNode()
        reply.putArray(key).addAll(items.subList(minOf(start, end), end))
        if (end < items.size) reply.put("NextToken", end.toString())
        return reply
    }

    /** A profile job's Configuration is described as its ProfileConfiguration. */
    private fun profileJob(body: ObjectNode): ObjectNode =
        body.apply { remove("Configuration")?.let { set<JsonNode>("ProfileConfiguration", it) } }

    // A run is only recorded, with State RUNNING, and it never changes state afterwards. Nothing
    // is executed. In DataBrew, the job actually runs and its run reaches a final state such as
    // succeeded, failed or stopped.
    private fun startJobRun(job: ObjectNode): ObjectNode {
        val runId = UUID.randomUUID().toString()
        val run = mapper.createObjectNode().put("RunId", runId).put("JobName", job.path("Name").asText())
            .put("State", "RUNNING").put("StartedOn", now()).put("StartedBy", "local").put("Attempt", 0)
        for (key in listOf("DatasetName", "Outputs", "DataCatalogOutputs", "DatabaseOutputs", "RecipeReference", "JobSample", "LogSubscription", "ProfileConfiguration", "ValidationConfigurations")) {
            job.get(key)?.let { run.set<JsonNode>(key, it) }
        }
        runs["${job.path("Name").asText()}/$runId"] = run
        return mapper.createObjectNode().put("RunId", runId)
    }

    private fun startProjectSession(project: ObjectNode): ObjectNode {
        project.put("SessionStatus", "READY").put("OpenDate", now()).put("OpenedBy", "local")
        return nameOf(project).put("ClientSessionId", UUID.randomUUID().toString())
    }

    // The request body is never passed here, so no action is previewed or applied to the recipe,
    // unlike DataBrew, which performs the requested step on the session. ActionId is only a
    // counter per project name that starts at 1, so the first call for "p" gives 1 and the second
    // gives 2.
    private fun sendProjectSessionAction(project: ObjectNode): ObjectNode {
        val name = project.path("Name").asText()
        val actionId = (actionCounts[name] ?: 0) + 1
        actionCounts[name] = actionId
        return nameOf(project).put("ActionId", actionId)
    }

    private fun listRecipes(version: String?, param: (String) -> String?): ObjectNode = when (version) {
        null, "LATEST_WORKING" -> page(recipes.values.toList(), "Recipes", param)
        "LATEST_PUBLISHED" -> page(publishedRecipes.values.mapNotNull { it.lastOrNull() }, "Recipes", param)
        else -> throw ServiceError(400, "ValidationException", "recipeVersion must be LATEST_WORKING or LATEST_PUBLISHED")
    }

    private fun recipeVersion(name: String, version: String?): ObjectNode {
        val published = publishedRecipes[name] ?: emptyList<ObjectNode>()
        return when (version) {
            null, "LATEST_WORKING" -> recipes[name]
            "LATEST_PUBLISHED" -> published.lastOrNull()
            else -> published.firstOrNull { it.path("RecipeVersion").asText() == version }
        } ?: throw notFound("Recipe", "$name version ${version ?: "LATEST_WORKING"}")
    }

    private fun publishRecipe(recipe: ObjectNode, body: ObjectNode): ObjectNode {
        val versions = publishedRecipes.getOrPut(recipe.path("Name").asText()) { mutableListOf() }
        val version = recipe.deepCopy().setAll<ObjectNode>(body)
            .put("RecipeVersion", "${versions.size + 1}.0").put("PublishedDate", now()).put("PublishedBy", "local")
        versions.add(version)
        return nameOf(recipe)
    }

    private fun deleteRecipeVersion(name: String, version: String): ObjectNode {
        val removed = publishedRecipes[name]?.removeIf { it.path("RecipeVersion").asText() == version } ?: false
        if (!removed) throw notFound("Recipe", "$name version $version")
        return mapper.createObjectNode().put("Name", name).put("RecipeVersion", version)
    }

    private fun listRulesets(targetArn: String?, param: (String) -> String?): ObjectNode {
        val items = rulesets.values.filter { targetArn == null || it.path("TargetArn").asText() == targetArn }.map { ruleset ->
            ruleset.deepCopy().put("RuleCount", ruleset.path("Rules").size()).apply { remove("Rules") }
        }
        return page(items, "Rulesets", param)
    }

    private fun resource(arn: String): ObjectNode =
        listOf(datasets, jobs, projects, recipes, rulesets, schedules).flatMap { it.values }
            .firstOrNull { it.path("ResourceArn").asText() == arn } ?: throw notFound("Resource", arn)

    private fun tag(arn: String, body: ObjectNode): ObjectNode {
        val tags = body.get("Tags") as? ObjectNode ?: throw ServiceError(400, "ValidationException", "Tags is required")
        resource(arn).withObjectProperty("Tags").setAll<JsonNode>(tags)
        return mapper.createObjectNode()
    }

    private fun untag(arn: String, keys: List<String>): ObjectNode {
        resource(arn).withObjectProperty("Tags").remove(keys)
        return mapper.createObjectNode()
    }
}

public fun main(args: Array<String>) {
    val service = DataBrewService(args.firstOrNull()?.toInt() ?: 8080)
    service.start()
    println("DataBrew stand-in listening on http://localhost:${service.port}")
}
