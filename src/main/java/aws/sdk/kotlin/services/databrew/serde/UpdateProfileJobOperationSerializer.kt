/*
 * Builds the HTTP PUT request that updates a profile job. The job name goes into the URI path
 * after a fixed "profileJobs" segment, and the remaining request fields become a JSON body. The
 * serializer class sets the method, URL and headers, then hands the body to
 * serializeUpdateProfileJobOperationBody. That function writes only the fields that are not null,
 * passing nested structures and list elements to their own document serializers. Content-Type is
 * set to application/json only when no value is already present.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateProfileJobOperationSerializer : HttpSerializer.NonStreaming<UpdateProfileJobRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateProfileJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Fails with an IllegalArgumentException before any path segment is added when name is
            // null, because the URI cannot be built without it.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profileJobs"))
                // The fixed segment uses path encoding, while the caller-supplied name uses label
                // encoding so that it is written as one encoded segment.
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        builder.body = HttpBody.fromBytes(serializeUpdateProfileJobOperationBody(context, input))
        // The header is added only for a non-empty body, and setMissing leaves any Content-Type
        // that was already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateProfileJobOperationBody(context: ExecutionContext, input: UpdateProfileJobRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a JSON key with its serial kind. Enum fields are later written as
    // their string value.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val ENCRYPTIONKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val JOBSAMPLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobSample"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val MAXRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputLocation"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val VALIDATIONCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ValidationConfigurations"))
    // The object descriptor registers every field that the struct below may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(ENCRYPTIONKEYARN_DESCRIPTOR)
        field(ENCRYPTIONMODE_DESCRIPTOR)
        field(JOBSAMPLE_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(MAXCAPACITY_DESCRIPTOR)
        field(MAXRETRIES_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(VALIDATIONCONFIGURATIONS_DESCRIPTOR)
    }

    // Each field is written only when its input value is non-null, so unset values are left out of
    // the JSON instead of being sent as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeProfileConfigurationDocument) }
        input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it) }
        input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value) }
        input.jobSample?.let { field(JOBSAMPLE_DESCRIPTOR, it, ::serializeJobSampleDocument) }
        input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value) }
        input.maxCapacity?.let { field(MAXCAPACITY_DESCRIPTOR, it) }
        input.maxRetries?.let { field(MAXRETRIES_DESCRIPTOR, it) }
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        // Only null skips the key, so an empty list is still written as
        // "ValidationConfigurations": [].
        if (input.validationConfigurations != null) {
            listField(VALIDATIONCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.validationConfigurations) {
                    // Each element is wrapped so that serializeValidationConfigurationDocument
                    // writes it as a nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeValidationConfigurationDocument))
                }
            }
        }
    }

    // When every optional field is null, the struct still yields an empty JSON object, so the body
    // is never empty here.
    return serializer.toByteArray()
}
