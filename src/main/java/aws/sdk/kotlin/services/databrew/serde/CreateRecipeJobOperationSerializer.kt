/*
 * Builds the HTTP request for creating a recipe job: a POST to the single path segment recipeJobs,
 * whose body is a JSON object made from the request's non-null properties. The serializer class
 * sets the method and path, then calls the body function, which declares one field descriptor per
 * JSON key, groups them into an object descriptor and writes each set property through a
 * JsonSerializer. Nested list elements and the recipe reference are passed to their matching
 * document serializer functions.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CreateRecipeJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Holds no state, and each call to serialize starts from a new request builder, so one instance
 * can be used for repeated calls.
 */
class CreateRecipeJobOperationSerializer : HttpSerializer.NonStreaming<CreateRecipeJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateRecipeJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                // The segment is percent-encoded before it is added as an already encoded segment,
                // and since recipeJobs has no reserved characters it passes through unchanged.
                add(PercentEncoding.Path.encode("recipeJobs"))
            }
        }
        // The body function always writes at least the enclosing JSON object, so the bytes are not
        // empty even when every input property is null.
        builder.body = HttpBody.fromBytes(serializeCreateRecipeJobOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds application/json only when no Content-Type header is already on the
            // builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the finished JSON document as bytes, and the context argument is not read here.
 */
internal fun serializeCreateRecipeJobOperationBody(context: ExecutionContext, input: CreateRecipeJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call. Each one pairs a JSON key with a SerialKind,
    // and that kind has to match the write used for it below: list, map, struct or scalar.
    val DATACATALOGOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataCatalogOutputs"))
    val DATABASEOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseOutputs"))
    val DATASETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetName"))
    val ENCRYPTIONKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val MAXRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val RECIPEREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecipeReference"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    // The object descriptor registers all fifteen fields, while the keys in the output appear in
    // the order the block below writes them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATACATALOGOUTPUTS_DESCRIPTOR)
        field(DATABASEOUTPUTS_DESCRIPTOR)
        field(DATASETNAME_DESCRIPTOR)
        field(ENCRYPTIONKEYARN_DESCRIPTOR)
        field(ENCRYPTIONMODE_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(MAXCAPACITY_DESCRIPTOR)
        field(MAXRETRIES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTS_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(RECIPEREFERENCE_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped, so an absent key means unset. A non-null empty list still
        // writes an empty array: for example, dataCatalogOutputs = emptyList() gives
        // "DataCatalogOutputs":[].
        if (input.dataCatalogOutputs != null) {
            listField(DATACATALOGOUTPUTS_DESCRIPTOR) {
                for (el0 in input.dataCatalogOutputs) {
                    // Each element is wrapped with its document serializer function and written as
                    // a nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataCatalogOutputDocument))
                }
            }
        }
        if (input.databaseOutputs != null) {
            listField(DATABASEOUTPUTS_DESCRIPTOR) {
                for (el0 in input.databaseOutputs) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDatabaseOutputDocument))
                }
            }
        }
        input.datasetName?.let { field(DATASETNAME_DESCRIPTOR, it)  }
        input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it)  }
        // Enum properties are written through their value string, not the Kotlin constant name.
        input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value)  }
        input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value)  }
        input.maxCapacity?.let { field(MAXCAPACITY_DESCRIPTOR, it)  }
        input.maxRetries?.let { field(MAXRETRIES_DESCRIPTOR, it)  }
        input.name?.let { field(NAME_DESCRIPTOR, it)  }
        if (input.outputs != null) {
            listField(OUTPUTS_DESCRIPTOR) {
                for (el0 in input.outputs) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeOutputDocument))
                }
            }
        }
        input.projectName?.let { field(PROJECTNAME_DESCRIPTOR, it)  }
        // For a struct field, the serializer function passed in writes the nested RecipeReference
        // object under this key.
        input.recipeReference?.let { field(RECIPEREFERENCE_DESCRIPTOR, it, ::serializeRecipeReferenceDocument)  }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it)  }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                // Each tag pair becomes one key/value entry of the Tags JSON object, in the map's
                // iteration order. An empty non-null map still writes an empty object.
                input.tags.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it)  }
    }
    // This runs after serializeStruct has closed the object, so the returned bytes hold the
    // complete JSON document.
    return serializer.toByteArray()
}
