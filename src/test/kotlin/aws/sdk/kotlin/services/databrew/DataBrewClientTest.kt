/*
 * Drives DataBrewClient end to end. Each test builds requests with the model DSL and sends them
 * through client from ServiceFixture. It then checks that a later describe or list call returns
 * what was sent, so the serializer and deserializer of each operation are exercised together.
 * Projects, recipes, rulesets and schedules are set up with post and raw JSON bodies instead of
 * client calls, and the later list and describe results show that those bodies took effect.
 */
package aws.sdk.kotlin.services.databrew

import aws.sdk.kotlin.services.databrew.model.*
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * One test for each group of operations, through the client against the service stand-in.
 */
class DataBrewClientTest : ServiceFixture() {
    /**
     * Builds the S3Location the tests use for inputs and outputs, with only bucket and key set.
     */
    private fun s3(bucket: String, key: String) = S3Location { this.bucket = bucket; this.key = key }

    @Test
    fun `datasets are created and described`() = runBlocking<Unit> {
        // Two datasets are created so that describing stock shows the lookup goes by name and does
        // not simply return the last one created.
        for (datasetName in listOf("sales", "stock")) {
            val created = client.createDataset(CreateDatasetRequest {
                name = datasetName
                format = InputFormat.Csv
                formatOptions = FormatOptions { csv = CsvOptions { delimiter = ";"; headerRow = true } }
                input = Input { s3InputDefinition = s3("data", "$datasetName.csv") }
                pathOptions = PathOptions {
                    // These nested options check that deep structures, here a FilesLimit and a
                    // parameter map inside PathOptions, survive the trip out and back through
                    // describe.
                    filesLimit = FilesLimit { maxFiles = 2; order = Order.Descending; orderedBy = OrderedBy.LastModifiedDate }
                    parameters = mapOf("day" to DatasetParameter { name = "day"; type = ParameterType.Datetime; createColumn = true })
                }
                tags = mapOf("team" to datasetName)
            })
            assertEquals(datasetName, created.name)
        }
        val dataset = client.describeDataset(DescribeDatasetRequest { name = "stock" })
        assertEquals("stock", dataset.name)
        assertEquals(InputFormat.Csv, dataset.format)
        assertEquals(";", dataset.formatOptions?.csv?.delimiter)
        assertEquals(true, dataset.formatOptions?.csv?.headerRow)
        assertEquals("stock.csv", dataset.input?.s3InputDefinition?.key)
        assertEquals(2, dataset.pathOptions?.filesLimit?.maxFiles)
        assertEquals(Order.Descending, dataset.pathOptions?.filesLimit?.order)
        assertEquals(ParameterType.Datetime, dataset.pathOptions?.parameters?.get("day")?.type)
        assertEquals(mapOf("team" to "stock"), dataset.tags)
        // The expected ARN ends in dataset/stock, the name that was passed to createDataset.
        assertEquals("arn:local:databrew:local:000000000000:dataset/stock", dataset.resourceArn)
        assertNotNull(dataset.createDate)
    }

    @Test
    fun `jobs are created, described, updated and deleted`() = runBlocking<Unit> {
        client.createProfileJob(CreateProfileJobRequest {
            name = "profile"
            datasetName = "sales"
            roleArn = "role"
            outputLocation = s3("out", "profile/")
            encryptionMode = EncryptionMode.SseS3
            // 5_000_000_000 is above Int.MAX_VALUE (2_147_483_647), so size must travel as a Long
            // in both directions; the check on profile.jobSample?.size fails if it is narrowed
            // anywhere.
            jobSample = JobSample { mode = SampleMode.CustomRows; size = 5_000_000_000 }
            configuration = ProfileConfiguration {
                datasetStatisticsConfiguration = StatisticsConfiguration { includedStatistics = listOf("CORRELATION") }
                profileColumns = listOf(ColumnSelector { regex = "amount.*" })
            }
            // Only rulesetArn is set, so validationMode stays null and
            // serializeValidationConfigurationDocument leaves ValidationMode out of the request.
            validationConfigurations = listOf(ValidationConfiguration { rulesetArn = "ruleset-arn" })
        })
        client.createRecipeJob(CreateRecipeJobRequest {
            name = "cleanup"
            datasetName = "sales"
            roleArn = "role"
            recipeReference = RecipeReference { name = "recipe"; recipeVersion = "1.0" }
            outputs = listOf(Output { location = s3("out", "clean/"); format = OutputFormat.Parquet; overwrite = true })
        })

        // describeJob serves both kinds of job, and type tells them apart: Profile for the job
        // made by createProfileJob, Recipe for the one made by createRecipeJob.
        val profile = client.describeJob(DescribeJobRequest { name = "profile" })
        assertEquals(JobType.Profile, profile.type)
        assertEquals(EncryptionMode.SseS3, profile.encryptionMode)
        assertEquals(5_000_000_000, profile.jobSample?.size)
        assertEquals(listOf("CORRELATION"), profile.profileConfiguration?.datasetStatisticsConfiguration?.includedStatistics)
        assertEquals("amount.*", profile.profileConfiguration?.profileColumns?.single()?.regex)
        assertEquals("ruleset-arn", profile.validationConfigurations?.single()?.rulesetArn)
        val recipeJob = client.describeJob(DescribeJobRequest { name = "cleanup" })
        assertEquals(JobType.Recipe, recipeJob.type)
        assertEquals("1.0", recipeJob.recipeReference?.recipeVersion)
        assertEquals(OutputFormat.Parquet, recipeJob.outputs?.single()?.format)

        // Each update call returns only the name, so the changed timeout and maxRetries are
        // confirmed with a fresh describeJob.
        assertEquals("profile", client.updateProfileJob(UpdateProfileJobRequest { name = "profile"; roleArn = "role"; timeout = 30; outputLocation = s3("out", "p2/") }).name)
        assertEquals(30, client.describeJob(DescribeJobRequest { name = "profile" }).timeout)
        assertEquals("cleanup", client.updateRecipeJob(UpdateRecipeJobRequest { name = "cleanup"; roleArn = "role"; maxRetries = 3 }).name)
        assertEquals(3, client.describeJob(DescribeJobRequest { name = "cleanup" }).maxRetries)

        assertEquals("cleanup", client.deleteJob(DeleteJobRequest { name = "cleanup" }).name)
        // After deleteJob, describing the same name must raise ResourceNotFoundException.
        assertFailsWith<ResourceNotFoundException> { client.describeJob(DescribeJobRequest { name = "cleanup" }) }
    }

    @Test
    fun `a job run is started and described`() = runBlocking<Unit> {
        client.createProfileJob(CreateProfileJobRequest { name = "profile"; datasetName = "sales"; roleArn = "role"; outputLocation = s3("out", "p/") })
        // Two runs of one job must get distinct ids; a set of size 2 proves no id repeated.
        val runIds = List(2) { client.startJobRun(StartJobRunRequest { name = "profile" }).runId }
        assertEquals(2, runIds.toSet().size)
        // The second run is described, so the lookup must go by runId and not just return the
        // first run of the job.
        val run = client.describeJobRun(DescribeJobRunRequest { name = "profile"; runId = runIds[1] })
        assertEquals(runIds[1], run.runId)
        assertEquals("profile", run.jobName)
        assertEquals("sales", run.datasetName)
        assertEquals(JobRunState.Running, run.state)
        assertNotNull(run.startedOn)
    }

    @Test
    fun `projects are listed, described, updated and deleted`() = runBlocking<Unit> {
        for (project in listOf("p1", "p2", "p3")) {
            post("/projects", """{"Name":"$project","DatasetName":"sales","RecipeName":"r","RoleArn":"role","Tags":{"k":"v"}}""")
        }
        // With maxResults 2, the first page holds p1 and p2 plus a nextToken; sending that token
        // back gives p3 and a null token, which marks the last page.
        val first = client.listProjects(ListProjectsRequest { maxResults = 2 })
        assertEquals(listOf("p1", "p2"), first.projects?.map { it.name })
        val rest = client.listProjects(ListProjectsRequest { nextToken = first.nextToken })
        assertEquals(listOf("p3"), rest.projects?.map { it.name })
        assertNull(rest.nextToken)

        // The Sample set here is read back by describeProject below, so Type and Size must survive
        // the round trip.
        val updated = client.updateProject(UpdateProjectRequest { name = "p2"; roleArn = "other"; sample = Sample { type = SampleType.Random; size = 100 } })
        assertEquals("p2", updated.name)
        assertNotNull(updated.lastModifiedDate)
        val project = client.describeProject(DescribeProjectRequest { name = "p2" })
        assertEquals("other", project.roleArn)
        assertEquals(SampleType.Random, project.sample?.type)
        assertEquals(100, project.sample?.size)
        // The tags posted at creation must outlast the update, which sends no tags.
        assertEquals(mapOf("k" to "v"), project.tags)

        assertEquals("p2", client.deleteProject(DeleteProjectRequest { name = "p2" }).name)
        assertEquals(listOf("p1", "p3"), client.listProjects(ListProjectsRequest {}).projects?.map { it.name })
    }

    @Test
    fun `a project session is started and takes actions`() = runBlocking<Unit> {
        post("/projects", """{"Name":"p","DatasetName":"sales","RecipeName":"r","RoleArn":"role"}""")
        // assumeControl is the only member that goes into the body, while name goes into the path.
        val session = client.startProjectSession(StartProjectSessionRequest { name = "p"; assumeControl = true })
        assertEquals("p", session.name)
        assertNotNull(session.clientSessionId)
        // Starting a session changes the project itself, which shows as sessionStatus Ready.
        assertEquals(SessionStatus.Ready, client.describeProject(DescribeProjectRequest { name = "p" }).sessionStatus)

        val action = SendProjectSessionActionRequest {
            name = "p"
            clientSessionId = session.clientSessionId
            preview = true
            recipeStep = RecipeStep { action = RecipeAction { operation = "UPPER_CASE"; parameters = mapOf("sourceColumn" to "city") } }
            viewFrame = ViewFrame { startColumnIndex = 0; columnRange = 5 }
        }
        // The same request sent twice gets action ids 1 and then 2, so ids are numbered from 1 in
        // the order the actions are sent.
        assertEquals(listOf(1, 2), List(2) { client.sendProjectSessionAction(action).actionId })
    }

    @Test
    fun `recipes are listed, described, published and versions deleted`() = runBlocking<Unit> {
        // Steps is raw JSON with one step that holds an Action with a Parameters map and one
        // ConditionExpression, so nested lists and maps must come back through describeRecipe.
        val steps = """[{"Action":{"Operation":"UPPER_CASE","Parameters":{"sourceColumn":"city"}},
            "ConditionExpressions":[{"Condition":"IS_NOT_EMPTY","TargetColumn":"city"}]}]"""
        post("/recipes", """{"Name":"upper","Steps":$steps,"Tags":{"k":"v"}}""")
        post("/recipes", """{"Name":"other","Steps":[]}""")
        assertEquals(listOf("upper", "other"), client.listRecipes(ListRecipesRequest {}).recipes?.map { it.name })

        val working = client.describeRecipe(DescribeRecipeRequest { name = "upper" })
        val step = working.steps?.single()
        assertEquals("UPPER_CASE", step?.action?.operation)
        assertEquals(mapOf("sourceColumn" to "city"), step?.action?.parameters)
        assertEquals("city", step?.conditionExpressions?.single()?.targetColumn)

        // Publishing twice yields versions 1.0 and 2.0, and the description from the second
        // publish is found on version 2.0.
        for (description in listOf("first", "second")) {
            assertEquals("upper", client.publishRecipe(PublishRecipeRequest { name = "upper"; this.description = description }).name)
        }
        assertEquals("second", client.describeRecipe(DescribeRecipeRequest { name = "upper"; recipeVersion = "2.0" }).description)
        // Filtering by LATEST_PUBLISHED returns only upper, because other was never published.
        assertEquals(listOf("upper"), client.listRecipes(ListRecipesRequest { recipeVersion = "LATEST_PUBLISHED" }).recipes?.map { it.name })

        // Deleting version 1.0 leaves 2.0 as the only listed version, and that version carries a
        // publishedDate.
        val deleted = client.deleteRecipeVersion(DeleteRecipeVersionRequest { name = "upper"; recipeVersion = "1.0" })
        assertEquals("1.0", deleted.recipeVersion)
        val versions = client.listRecipeVersions(ListRecipeVersionsRequest { name = "upper" }).recipes
        assertEquals(listOf("2.0"), versions?.map { it.recipeVersion })
        assertNotNull(versions?.single()?.publishedDate)
    }

    @Test
    fun `rulesets are listed and described`() = runBlocking<Unit> {
        // The first rule has every optional part (substitution map, threshold and column
        // selector), while the second has only a name and a check expression; ruleCount must count
        // both, giving 2.
        val rules = """[{"Name":"positive","CheckExpression":":col > 0","Disabled":false,"SubstitutionMap":{":col":"`amount`"},
            "Threshold":{"Value":95.5,"Type":"GREATER_THAN_OR_EQUAL","Unit":"PERCENTAGE"},"ColumnSelectors":[{"Name":"amount"}]},
            {"Name":"present","CheckExpression":"AGG(MISSING_VALUES_PERCENTAGE) == 0"}]"""
        post("/rulesets", """{"Name":"quality","TargetArn":"dataset-a","Rules":$rules}""")
        post("/rulesets", """{"Name":"other","TargetArn":"dataset-b","Rules":[]}""")

        // Filtering by targetArn keeps only the ruleset for dataset-a, while the unfiltered call
        // lists both rulesets.
        val listed = client.listRulesets(ListRulesetsRequest { targetArn = "dataset-a" }).rulesets
        assertEquals(listOf("quality"), listed?.map { it.name })
        assertEquals(2, listed?.single()?.ruleCount)
        assertEquals(2, client.listRulesets(ListRulesetsRequest {}).rulesets?.size)

        val ruleset = client.describeRuleset(DescribeRulesetRequest { name = "quality" })
        assertEquals("dataset-a", ruleset.targetArn)
        val rule = ruleset.rules?.first()
        assertEquals(":col > 0", rule?.checkExpression)
        assertEquals(95.5, rule?.threshold?.value)
        assertEquals(ThresholdUnit.Percentage, rule?.threshold?.unit)
        assertEquals("amount", rule?.columnSelectors?.single()?.name)
        assertEquals(mapOf(":col" to "`amount`"), rule?.substitutionMap)
    }

    @Test
    fun `a schedule is described`() = runBlocking<Unit> {
        // The cron expression holds spaces, parentheses and a question mark, all of which must
        // return unchanged, and jobNames must keep its order.
        post("/schedules", """{"Name":"nightly","CronExpression":"cron(0 2 * * ? *)","JobNames":["profile","cleanup"]}""")
        val schedule = client.describeSchedule(DescribeScheduleRequest { name = "nightly" })
        assertEquals("cron(0 2 * * ? *)", schedule.cronExpression)
        assertEquals(listOf("profile", "cleanup"), schedule.jobNames)
        assertNotNull(schedule.createDate)
    }

    @Test
    fun `tags are added to and removed from a resource`() = runBlocking<Unit> {
        // The slash in the name checks that such a name can be created and then described by that
        // same name.
        client.createDataset(CreateDatasetRequest { name = "sales/2024"; input = Input { s3InputDefinition = s3("data", "sales.csv") } })
        val arn = client.describeDataset(DescribeDatasetRequest { name = "sales/2024" }).resourceArn!!
        // Tag keys and values holding & and = check that these characters are not taken as
        // separators in tagging or untagging.
        client.tagResource(TagResourceRequest { resourceArn = arn; tags = mapOf("team" to "finance", "stage" to "test", "a&b" to "c=d") })
        client.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("stage", "a&b") })
        // Only team remains after stage and a&b are untagged, so untag must remove exactly the
        // keys it is given.
        assertEquals(mapOf("team" to "finance"), client.describeDataset(DescribeDatasetRequest { name = "sales/2024" }).tags)
    }
}
