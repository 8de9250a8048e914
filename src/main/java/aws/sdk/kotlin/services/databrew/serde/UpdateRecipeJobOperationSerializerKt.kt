package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.UpdateRecipeJobRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON body from every optional member except name, which travels in the URI instead.
 */
internal fun serializeUpdateRecipeJobOperationBody(context: ExecutionContext, input: UpdateRecipeJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val l0desc0 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataCatalogOutputs"))
    val l0desc1 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseOutputs"))
    val l0desc2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionKeyArn"))
    val l0desc3 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionMode"))
    val l0desc4 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogSubscription"))
    val l0desc5 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxCapacity"))
    val l0desc6 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxRetries"))
    val l0desc7 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Outputs"))
    val l0desc8 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val l0desc9 = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    // These JSON names are the exact wire keys; renaming one changes the request the service
    // receives.
    val l0_objDescriptor = SdkObjectDescriptor.build {
        field(l0desc0)
        field(l0desc1)
        field(l0desc2)
        field(l0desc3)
        field(l0desc4)
        field(l0desc5)
        field(l0desc6)
        field(l0desc7)
        field(l0desc8)
        field(l0desc9)
    }
    serializer.beginStruct(l0_objDescriptor).apply {
            // A null list omits the key entirely; an empty list is still written as [].
            input.dataCatalogOutputs?.let { it0 ->
                listField(l0desc0) {
                    for (el0 in it0) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataCatalogOutputDocument))
                    }
                }
            }
            input.databaseOutputs?.let { it0 ->
                listField(l0desc1) {
                    for (el0 in it0) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeDatabaseOutputDocument))
                    }
                }
            }
            // Each null scalar is skipped, so absent members never appear as JSON null.
            input.encryptionKeyArn?.let { field(l0desc2, it) }
            // Enums are written as their string value, not their Kotlin name.
            input.encryptionMode?.let { field(l0desc3, it.value) }
            input.logSubscription?.let { field(l0desc4, it.value) }
            input.maxCapacity?.let { field(l0desc5, it) }
            input.maxRetries?.let { field(l0desc6, it) }
            input.outputs?.let { it0 ->
                listField(l0desc7) {
                    for (el0 in it0) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeOutputDocument))
                    }
                }
            }
            input.roleArn?.let { field(l0desc8, it) }
            input.timeout?.let { field(l0desc9, it) }
        }.endStruct()
    // Taken only after endStruct closes the object.
    return serializer.toByteArray()
}
