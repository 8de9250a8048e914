/*
 * Decodes DescribeJobRun responses. throwDescribeJobRunError converts a failed call into an
 * exception. deserializeDescribeJobRunOperationBody fills a DescribeJobRunResponse.Builder by
 * walking the top-level JSON object once. Helpers such as deserializeOutputDocument and
 * deserializeJobSampleDocument read list elements and nested objects from the same
 * JsonDeserializer, leaving the stream at the next key. The JvmName annotation makes
 * DescribeJobRunOperationDeserializerKt the JVM class name for these top-level functions.
 */
@file:JvmName("DescribeJobRunOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DataCatalogOutput
import aws.sdk.kotlin.services.databrew.model.DatabaseOutput
import aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse
import aws.sdk.kotlin.services.databrew.model.JobRunState
import aws.sdk.kotlin.services.databrew.model.LogSubscription
import aws.sdk.kotlin.services.databrew.model.Output
import aws.sdk.kotlin.services.databrew.model.ValidationConfiguration
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Always throws: the error codes of DescribeJobRun get their own exception types, and any other code a
 * DataBrewException with the service's message.
 */
internal fun throwDescribeJobRunError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call carry the payload bytes as the body, and both later steps use
    // them. The typed deserializers read from wrappedCall, and setAseErrorMetadata records
    // wrappedResponse.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that is no restJson1 error gives a DataBrewException with the parse failure as cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex2 = DataBrewException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex2, wrappedCall.response, null)
        throw ex2
    }
    // ResourceNotFoundException and ValidationException get their own types. Any other code,
    // including a null one, becomes a DataBrewException carrying errorDetails.message.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // Runs after either branch, so typed and generic exceptions alike carry the response and error
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Declares 19 field descriptors, rebuilt on each call. A repeated key overwrites whatever its
 * earlier occurrence set, including whole lists.
 */
internal fun deserializeDescribeJobRunOperationBody(builder: DescribeJobRunResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTEMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Attempt"))
    val COMPLETEDON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CompletedOn"))
    val DATACATALOGOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataCatalogOutputs"))
    val DATABASEOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseOutputs"))
    val DATASETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetName"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val EXECUTIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionTime"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val JOBSAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobSample"))
    val LOGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogGroupName"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val PROFILECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileConfiguration"))
    val RECIPEREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecipeReference"))
    val RUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RunId"))
    val STARTEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartedBy"))
    val STARTEDON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartedOn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val VALIDATIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ValidationConfigurations"))
    // findNextFieldIndex can match only keys registered in this block, so each new member needs a
    // field entry here and a branch in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTEMPT_DESCRIPTOR)
        field(COMPLETEDON_DESCRIPTOR)
        field(DATACATALOGOUTPUTS_DESCRIPTOR)
        field(DATABASEOUTPUTS_DESCRIPTOR)
        field(DATASETNAME_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(EXECUTIONTIME_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(JOBSAMPLE_DESCRIPTOR)
        field(LOGGROUPNAME_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(OUTPUTS_DESCRIPTOR)
        field(PROFILECONFIGURATION_DESCRIPTOR)
        field(RECIPEREFERENCE_DESCRIPTOR)
        field(RUNID_DESCRIPTOR)
        field(STARTEDBY_DESCRIPTOR)
        field(STARTEDON_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(VALIDATIONCONFIGURATIONS_DESCRIPTOR)
    }
    // Each branch must consume exactly its own value, because the next findNextFieldIndex call
    // starts from wherever the branch left the stream.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // Attempt, like ExecutionTime, reads a JSON number into an Int field.
                ATTEMPT_DESCRIPTOR.index -> builder.attempt = deserializeInt()
                // CompletedOn and StartedOn use epoch seconds; a value of 3600 is read as one hour
                // after the epoch.
                COMPLETEDON_DESCRIPTOR.index -> builder.completedOn = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // With "DataCatalogOutputs": [] the field becomes an empty list; with the key
                // absent it stays unset.
                DATACATALOGOUTPUTS_DESCRIPTOR.index -> builder.dataCatalogOutputs =
                    deserializer.deserializeList(DATACATALOGOUTPUTS_DESCRIPTOR) {
                        val col0 = mutableListOf<DataCatalogOutput>()
                        while (hasNextElement()) {
                            // For [{...}, {...}, null], two elements are added and then the throw
                            // fires. The partial list is discarded and the whole response fails.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'DataCatalogOutputs'.")
                            col0.add(deserializeDataCatalogOutputDocument(deserializer))
                        }
                        col0
                    }
                DATABASEOUTPUTS_DESCRIPTOR.index -> builder.databaseOutputs =
                    deserializer.deserializeList(DATABASEOUTPUTS_DESCRIPTOR) {
                        val col0 = mutableListOf<DatabaseOutput>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'DatabaseOutputs'.")
                            col0.add(deserializeDatabaseOutputDocument(deserializer))
                        }
                        col0
                    }
                DATASETNAME_DESCRIPTOR.index -> builder.datasetName = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                EXECUTIONTIME_DESCRIPTOR.index -> builder.executionTime = deserializeInt()
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                // JobSample is read in place from the same deserializer, so the loop resumes at
                // the following key.
                JOBSAMPLE_DESCRIPTOR.index -> builder.jobSample = deserializeJobSampleDocument(deserializer)
                LOGGROUPNAME_DESCRIPTOR.index -> builder.logGroupName = deserializeString()
                // LogSubscription and State arrive as JSON strings and are converted by their
                // enum's fromValue.
                LOGSUBSCRIPTION_DESCRIPTOR.index -> builder.logSubscription = LogSubscription.fromValue(deserializeString())
                // Outputs follows the same element rules as DataCatalogOutputs and
                // DatabaseOutputs.
                OUTPUTS_DESCRIPTOR.index -> builder.outputs =
                    deserializer.deserializeList(OUTPUTS_DESCRIPTOR) {
                        val col0 = mutableListOf<Output>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Outputs'.")
                            col0.add(deserializeOutputDocument(deserializer))
                        }
                        col0
                    }
                // ProfileConfiguration and RecipeReference are nested objects read in place by
                // their own helpers.
                PROFILECONFIGURATION_DESCRIPTOR.index -> builder.profileConfiguration = deserializeProfileConfigurationDocument(deserializer)
                RECIPEREFERENCE_DESCRIPTOR.index -> builder.recipeReference = deserializeRecipeReferenceDocument(deserializer)
                RUNID_DESCRIPTOR.index -> builder.runId = deserializeString()
                STARTEDBY_DESCRIPTOR.index -> builder.startedBy = deserializeString()
                STARTEDON_DESCRIPTOR.index -> builder.startedOn = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATE_DESCRIPTOR.index -> builder.state = JobRunState.fromValue(deserializeString())
                // The null check runs before each element is read, so
                // deserializeValidationConfigurationDocument never sees a JSON null element.
                VALIDATIONCONFIGURATIONS_DESCRIPTOR.index -> builder.validationConfigurations =
                    deserializer.deserializeList(VALIDATIONCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ValidationConfiguration>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ValidationConfigurations'.")
                            col0.add(deserializeValidationConfigurationDocument(deserializer))
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
