/*
 * Turns an UpdateRecipeJobRequest into the JSON bytes sent as the request body. Each field
 * descriptor pairs a JSON key with its kind, and the object descriptor groups them. The struct is
 * then written between beginStruct and endStruct, and only non-null properties are emitted. The
 * name property has no descriptor and never appears in the body, because the operation serializer
 * puts it in the URI. List elements go to per-element document serializers.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateRecipeJobOperationBody(context: ExecutionContext, input: UpdateRecipeJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call, and the JSON keys are the capitalized names given
    // here, e.g. dataCatalogOutputs is written under "DataCatalogOutputs".
    val DATACATALOGOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataCatalogOutputs"))
    val DATABASEOUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseOutputs"))
    val ENCRYPTIONKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val LOGSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val MAXCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val MAXRETRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val OUTPUTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    // Groups the ten field descriptors into the struct descriptor that beginStruct receives.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATACATALOGOUTPUTS_DESCRIPTOR)
        field(DATABASEOUTPUTS_DESCRIPTOR)
        field(ENCRYPTIONKEYARN_DESCRIPTOR)
        field(ENCRYPTIONMODE_DESCRIPTOR)
        field(LOGSUBSCRIPTION_DESCRIPTOR)
        field(MAXCAPACITY_DESCRIPTOR)
        field(MAXRETRIES_DESCRIPTOR)
        field(OUTPUTS_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            // A null list omits the key entirely, while an empty non-null list is still written as
            // an empty JSON array.
            input.dataCatalogOutputs?.let { it0 ->
                listField(DATACATALOGOUTPUTS_DESCRIPTOR) {
                    for (el0 in it0) {
                        // Each element is written by serializeDataCatalogOutputDocument as one
                        // entry of the array.
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataCatalogOutputDocument))
                    }
                }
            }
            input.databaseOutputs?.let { it0 ->
                listField(DATABASEOUTPUTS_DESCRIPTOR) {
                    for (el0 in it0) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeDatabaseOutputDocument))
                    }
                }
            }
            input.encryptionKeyArn?.let { field(ENCRYPTIONKEYARN_DESCRIPTOR, it) }
            // Enums are written as their wire string taken from value, not as the Kotlin constant
            // name.
            input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it.value) }
            input.logSubscription?.let { field(LOGSUBSCRIPTION_DESCRIPTOR, it.value) }
            // Integers are written as JSON numbers, so maxCapacity 5 becomes "MaxCapacity":5.
            input.maxCapacity?.let { field(MAXCAPACITY_DESCRIPTOR, it) }
            input.maxRetries?.let { field(MAXRETRIES_DESCRIPTOR, it) }
            input.outputs?.let { it0 ->
                listField(OUTPUTS_DESCRIPTOR) {
                    for (el0 in it0) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeOutputDocument))
                    }
                }
            }
            input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
            // Keys appear in the body in the order of these calls.
            input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        }.endStruct()
    // Returns the finished JSON document, which the operation serializer wraps as the HTTP body.
    return serializer.toByteArray()
}
