/*
 * Builds the HTTP request for creating a profile job: a POST to the single path segment
 * profileJobs whose body is a JSON object made from the request's members. serialize sets the
 * method and URL, then calls serializeCreateProfileJobOperationBody for the body bytes and adds a
 * JSON Content-Type unless one is already present. The body function declares one field descriptor
 * per request member and groups them into an object descriptor. It then writes only the members
 * that are non-null, handing nested structures and list items to their own document serializers.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CreateProfileJobRequest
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

class CreateProfileJobOperationSerializer : HttpSerializer.NonStreaming<CreateProfileJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateProfileJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                // encodedSegments takes text that is already encoded, so the literal is passed
                // through path percent-encoding first; profileJobs has no reserved characters and
                // comes out unchanged.
                add(PercentEncoding.Path.encode("profileJobs"))
            }
        }
        builder.body = HttpBody.fromBytes(serializeCreateProfileJobOperationBody(context, input))
        // The header is only added when there is a body to describe, and setMissing leaves any
        // Content-Type set earlier on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateProfileJobOperationBody(context: ExecutionContext, input: CreateProfileJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a wire kind with the JSON key. The keys are capitalised and differ
    // from the Kotlin property names, so input.configuration is written under "Configuration".
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val DATASETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetName"))
    val ENCRYPTIONKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val JOBSAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobSample"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val MAXRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputLocation"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val VALIDATIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ValidationConfigurations"))

    // All 14 field descriptors are registered here. serializeStruct uses this object descriptor to
    // open and close the enclosing JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(DATASETNAME_DESCRIPTOR)
        field(ENCRYPTIONKEYARN_DESCRIPTOR)
        field(ENCRYPTIONMODE_DESCRIPTOR)
        field(JOBSAMPLE_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(MAXCAPACITY_DESCRIPTOR)
        field(MAXRETRIES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(VALIDATIONCONFIGURATIONS_DESCRIPTOR)
    }

    // Every member is guarded by ?.let, so a null member is left out of the JSON instead of being
    // written as null. Keys appear in the order of these calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeProfileConfigurationDocument) }
        input.datasetName?.let { field(DATASETNAME_DESCRIPTOR, it) }
        input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it) }
        // Enum members are written through their value property, so the JSON carries that string
        // rather than the enum object.
        input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value) }
        input.jobSample?.let { field(JOBSAMPLE_DESCRIPTOR, it, ::serializeJobSampleDocument) }
        input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value) }
        input.maxCapacity?.let { field(MAXCAPACITY_DESCRIPTOR, it) }
        input.maxRetries?.let { field(MAXRETRIES_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // Tags are written entry by entry in the map's iteration order. An empty but non-null map
        // still produces an empty object under Tags.
        input.tags?.let { it ->
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        // Each element is wrapped with asSdkSerializable so
        // serializeValidationConfigurationDocument writes it as its own nested object. An empty
        // list still produces an empty array.
        input.validationConfigurations?.let { it ->
            listField(VALIDATIONCONFIGURATIONS_DESCRIPTOR) {
                for (el in it) {
                    serializeSdkSerializable(asSdkSerializable(el, ::serializeValidationConfigurationDocument))
                }
            }
        }
    }

    // The bytes are taken only after serializeStruct has finished, so the outer object is already
    // closed.
    return serializer.toByteArray()
}
