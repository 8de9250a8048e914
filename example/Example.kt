// Example: a few DataBrew operations against the service whose URL is the first argument, such as
// the stand-in started as the README shows.
package example

import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.databrew.DataBrewClient
import aws.sdk.kotlin.services.databrew.model.CreateDatasetRequest
import aws.sdk.kotlin.services.databrew.model.CreateProfileJobRequest
import aws.sdk.kotlin.services.databrew.model.DescribeDatasetRequest
import aws.sdk.kotlin.services.databrew.model.DescribeJobRunRequest
import aws.sdk.kotlin.services.databrew.model.Input
import aws.sdk.kotlin.services.databrew.model.ResourceNotFoundException
import aws.sdk.kotlin.services.databrew.model.S3Location
import aws.sdk.kotlin.services.databrew.model.StartJobRunRequest
import kotlinx.coroutines.runBlocking

/**
 * The explicit Unit return type matters: the block's last expression is the try/catch, typed Any,
 * so without it main would not return Unit and would not be an entry point. runBlocking lets the
 * suspending client calls run here.
 */
fun main(args: Array<String>): Unit = runBlocking {
    val url = args.firstOrNull() ?: "http://localhost:8080"
    val client = DataBrewClient {
        region = "us-east-1"
        endpointResolver = object : AwsEndpointResolver {
            // Ignores the service and region it is given and always returns the argument URL;
            // DefaultDataBrewClient appends each request's path to it.
            override suspend fun resolve(service: String, region: String) = AwsEndpoint(url)
        }
    }
    // use closes the client when the block ends, also when an exception leaves it; only the last
    // describe is caught, so a failure of any earlier call ends the program.
    client.use {
        for (datasetName in listOf("sales", "customers")) {
            client.createDataset(CreateDatasetRequest {
                name = datasetName
                // The key is the dataset name plus ".csv", so "sales" gives "sales.csv".
                input = Input { s3InputDefinition = S3Location { bucket = "example-bucket"; key = "$datasetName.csv" } }
            })
            val dataset = client.describeDataset(DescribeDatasetRequest { name = datasetName })
            val location = dataset.input?.s3InputDefinition
            println("dataset ${dataset.name}: ${dataset.resourceArn}, created ${dataset.createDate}, reads s3://${location?.bucket}/${location?.key}")
        }

        client.createProfileJob(CreateProfileJobRequest {
            name = "sales-profile"
            datasetName = "sales"
            roleArn = "arn:example:iam::000000000000:role/profiler"
            outputLocation = S3Location { bucket = "example-bucket"; key = "profiles/" }
        })
        // this.runId is needed: inside the builder block the local val runId shadows the builder's
        // property, so a bare runId = runId would assign to the val and would not compile.
        val runId = client.startJobRun(StartJobRunRequest { name = "sales-profile" }).runId
        val run = client.describeJobRun(DescribeJobRunRequest { name = "sales-profile"; this.runId = runId })
        println("job run ${run.runId} of ${run.jobName} on ${run.datasetName}: ${run.state?.value}, started ${run.startedOn}")

        // A name expected to be absent; only ResourceNotFoundException is caught, and any other
        // error still propagates.
        try {
            client.describeDataset(DescribeDatasetRequest { name = "missing" })
        } catch (e: ResourceNotFoundException) {
            println("dataset missing: ${e.errorCode} (HTTP ${e.statusCode}): ${e.message}")
        }
    }
}
