/*
 * Builds the JSON request body for a DataBrew CreateProfileJob call from a
 * CreateProfileJobRequest. One function declares a field descriptor per JSON member, groups them
 * into an object descriptor, then writes each set input property into a single JSON object through
 * a JsonSerializer and returns the resulting bytes. Nested structures and list items are passed to
 * separate document serializers for profile configuration, job sample, S3 location and validation
 * configuration.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateProfileJobRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateProfileJobOperationBody(context: ExecutionContext, input: CreateProfileJobRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // JsonSerialName gives the exact JSON key, and the SerialKind tells the serializer how the
        // value is encoded.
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
        // Registers every descriptor on the object; nothing is written until beginStruct below.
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
        // Each field call between beginStruct and endStruct adds one member to the same JSON
        // object, so a null property produces no key at all.
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeProfileConfigurationDocument) }
            input.datasetName?.let { field(DATASETNAME_DESCRIPTOR, it) }
            input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it) }
            // Enums are written as their wire string taken from value, not the Kotlin constant
            // name.
            input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value) }
            input.jobSample?.let { field(JOBSAMPLE_DESCRIPTOR, it, ::serializeJobSampleDocument) }
            input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value) }
            // Integer members count as unset when zero: maxCapacity 0 omits MaxCapacity, while 5
            // writes "MaxCapacity":5, so an explicit zero cannot be sent.
            if (input.maxCapacity != 0) field(MAXCAPACITY_DESCRIPTOR, input.maxCapacity)
            if (input.maxRetries != 0) field(MAXRETRIES_DESCRIPTOR, input.maxRetries)
            input.name?.let { field(NAME_DESCRIPTOR, it) }
            input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
            input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
            // The map is written only when tags is non-null; an empty map still writes "Tags":{}.
            if (input.tags != null) {
                mapField(TAGS_DESCRIPTOR) {
                    input.tags?.forEach { (key, value) ->
                        entry(key, value)
                    }
                }
            }
            if (input.timeout != 0) field(TIMEOUT_DESCRIPTOR, input.timeout)
            // Each element is wrapped as an SdkSerializable whose nested object is written by
            // serializeValidationConfigurationDocument; an empty list still writes an empty JSON
            // array.
            if (input.validationConfigurations != null) {
                listField(VALIDATIONCONFIGURATIONS_DESCRIPTOR) {
                    for (validationconfigurationsItem in input.validationConfigurations) {
                        validationconfigurationsItem.let { serializeSdkSerializable(it.asSdkSerializable(::serializeValidationConfigurationDocument)) }
                    }
                }
            }
            // Closes the object opened by beginStruct, which has to happen before the bytes are
            // taken below.
            endStruct()
        }
    }
    // Returns everything the serializer has written, which is the one complete JSON object.
    return serializer.toByteArray()
}
