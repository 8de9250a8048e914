/*
 * Builds the JSON request body for an update-profile-job call from an UpdateProfileJobRequest. The
 * function declares one field descriptor per JSON member and groups them into an object
 * descriptor. It then writes each member that is set inside a single struct and returns the bytes.
 * Nested structures and list elements go to separate per-shape document serializers, so this
 * function only decides which members appear and under which key.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateProfileJobRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateProfileJobOperationBody(context: ExecutionContext, input: UpdateProfileJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the exact JSON key written to the body, and all of
    // them are rebuilt on every call.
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
    // The object descriptor registers every field descriptor that the struct body below passes to
    // field() or listField().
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
    
    // The struct opened here must be closed by endStruct before toByteArray is called, or the
    // output is not a complete JSON object.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null members are skipped, so an unset optional value is left out of the JSON rather than
        // written as null.
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeProfileConfigurationDocument) }
        input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it) }
        // Enum members are written as their string value, not as the enum object.
        input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value) }
        input.jobSample?.let { field(JOBSAMPLE_DESCRIPTOR, it, ::serializeJobSampleDocument) }
        input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value) }
        // These integers are treated as unset when zero: a maxCapacity of 0 is omitted, while 5
        // writes "MaxCapacity": 5, so an explicit zero is never sent.
        if (input.maxCapacity != 0) field(MAXCAPACITY_DESCRIPTOR, input.maxCapacity)
        if (input.maxRetries != 0) field(MAXRETRIES_DESCRIPTOR, input.maxRetries)
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        if (input.timeout != 0) field(TIMEOUT_DESCRIPTOR, input.timeout)
        // A null list writes nothing, but an empty non-null list still writes the key with an
        // empty array.
        input.validationConfigurations?.let { list ->
            listField(VALIDATIONCONFIGURATIONS_DESCRIPTOR) {
                for (el in list) {
                    serializeSdkSerializable(el.asSdkSerializable(::serializeValidationConfigurationDocument))
                }
            }
        }
    }.endStruct()

    return serializer.toByteArray()
}
