/*
 * Decodes DescribeJob responses. throwDescribeJobError turns a failed call into an exception, and
 * deserializeDescribeJobOperationBody fills a DescribeJobResponse.Builder from the JSON body. The
 * JvmName annotation fixes DescribeJobOperationDeserializerKt as the JVM class holding these
 * top-level functions. The body reader walks the top-level object once, key by key. It hands each
 * list element and nested object to a helper that reads from the same JsonDeserializer, so every
 * helper must consume exactly its own value. Error parsing maps two codes to their own exception
 * types.
 */
@file:JvmName("DescribeJobOperationDeserializerKt")

package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DataBrewException
import aws.sdk.kotlin.services.databrew.model.DataCatalogOutput
import aws.sdk.kotlin.services.databrew.model.DatabaseOutput
import aws.sdk.kotlin.services.databrew.model.DescribeJobResponse
import aws.sdk.kotlin.services.databrew.model.EncryptionMode
import aws.sdk.kotlin.services.databrew.model.JobType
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Always throws: the error codes of DescribeJob get their own exception types, and any other code a
 * DataBrewException with the service's message.
 */
internal fun throwDescribeJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedResponse and wrappedCall carry the payload bytes as the body, so the per-code
    // deserializers can read them again.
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
    // Only ResourceNotFoundException and ValidationException get their own types. A
    // ConflictException code, say, becomes a DataBrewException built from errorDetails.message,
    // and so does a null code.
    val ex = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> DataBrewException(errorDetails.message)
    }
    // Attaches the response and errorDetails to whichever exception was chosen, generic or typed,
    // before throwing it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Declares 24 field descriptors, one per response member, and rebuilds them on each call. If a
 * top-level key repeats, its later value replaces the earlier one. A second Outputs array, for
 * example, replaces the first list rather than being appended to it.
 */
internal fun deserializeDescribeJobOperationBody(builder: DescribeJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DATACATALOGOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataCatalogOutputs"))
    val DATABASEOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseOutputs"))
    val DATASETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetName"))
    val ENCRYPTIONKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val JOBSAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobSample"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val MAXRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val PROFILECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileConfiguration"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val RECIPEREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecipeReference"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val VALIDATIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ValidationConfigurations"))
    // findNextFieldIndex reports only keys registered here. A member whose descriptor is declared
    // but left out of this block, or that has no branch below, is never read.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DATACATALOGOUTPUTS_DESCRIPTOR)
        field(DATABASEOUTPUTS_DESCRIPTOR)
        field(DATASETNAME_DESCRIPTOR)
        field(ENCRYPTIONKEYARN_DESCRIPTOR)
        field(ENCRYPTIONMODE_DESCRIPTOR)
        field(JOBSAMPLE_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(MAXCAPACITY_DESCRIPTOR)
        field(MAXRETRIES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTS_DESCRIPTOR)
        field(PROFILECONFIGURATION_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(RECIPEREFERENCE_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALIDATIONCONFIGURATIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // Timestamps are numbers of seconds since the Unix epoch; a value of 90 is read as
                // one and a half minutes after the epoch.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // Each element is an object read by deserializeDataCatalogOutputDocument. An empty
                // array [] gives an empty list, while an absent key leaves the field unset.
                DATACATALOGOUTPUTS_DESCRIPTOR.index -> builder.dataCatalogOutputs =
                    deserializer.deserializeList(DATACATALOGOUTPUTS_DESCRIPTOR) {
                        val col0 = mutableListOf<DataCatalogOutput>()
                        while (hasNextElement()) {
                            // A JSON null element fails the whole response. For [{...}, null], the
                            // first element is added, then the throw discards col0 and
                            // dataCatalogOutputs is never assigned.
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
                ENCRYPTIONKEYARN_DESCRIPTOR.index -> builder.encryptionKeyArn = deserializeString()
                // The enum arrives as a JSON string and is converted by EncryptionMode.fromValue.
                // LogSubscription and Type take the same string-then-fromValue step.
                ENCRYPTIONMODE_DESCRIPTOR.index -> builder.encryptionMode = EncryptionMode.fromValue(deserializeString())
                // The nested object is read from the same deserializer, so after the helper
                // returns, the loop continues at the key that follows JobSample.
                JOBSAMPLE_DESCRIPTOR.index -> builder.jobSample = deserializeJobSampleDocument(deserializer)
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LOGSUBSCRIPTION_DESCRIPTOR.index -> builder.logSubscription = LogSubscription.fromValue(deserializeString())
                // MaxCapacity, MaxRetries and Timeout each read a JSON number into an Int builder
                // field.
                MAXCAPACITY_DESCRIPTOR.index -> builder.maxCapacity = deserializeInt()
                MAXRETRIES_DESCRIPTOR.index -> builder.maxRetries = deserializeInt()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Outputs follows the same rules as DataCatalogOutputs: an empty array gives an
                // empty list, and a null element throws.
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
                // their own helpers, like JobSample.
                PROFILECONFIGURATION_DESCRIPTOR.index -> builder.profileConfiguration = deserializeProfileConfigurationDocument(deserializer)
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                RECIPEREFERENCE_DESCRIPTOR.index -> builder.recipeReference = deserializeRecipeReferenceDocument(deserializer)
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // Entries go into a fresh map. A repeated tag key keeps its last value, so
                // {"k":"1","k":"2"} yields k mapped to 2.
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // The key is taken before the value check. A null value such as
                            // {"k":null} throws and discards any tags read so far.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            map0[key0] = deserializeString()
                        }
                        map0
                    }
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                TYPE_DESCRIPTOR.index -> builder.type = JobType.fromValue(deserializeString())
                // Same element rules as the other lists: a null element throws a
                // DeserializationException naming ValidationConfigurations.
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
