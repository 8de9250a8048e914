/*
 * Encodes a CreateScheduleRequest as a JSON object and returns its bytes. Four field descriptors
 * name the JSON keys, and an object descriptor groups them. Each non-null request property is
 * written through its matching descriptor, and absent properties are omitted.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateScheduleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateScheduleOperationBody(context: ExecutionContext, input: CreateScheduleRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    
    val CRONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CronExpression"))
    val JOBNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobNames"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CRONEXPRESSION_DESCRIPTOR)
        field(JOBNAMES_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.cronExpression?.let { field(CRONEXPRESSION_DESCRIPTOR, it) }
        input.jobNames?.let { it ->
            listField(JOBNAMES_DESCRIPTOR) {
                // Each job name becomes one string element, in the order the list holds them. An
                // empty list still writes an empty JobNames array.
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.tags?.let { it ->
            mapField(TAGS_DESCRIPTOR) {
                // Each tag pair is written as one entry of the Tags object, in the map's iteration
                // order.
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
    }.endStruct()
    
    // The bytes are read only after endStruct has closed the object.
    return serializer.toByteArray()
}
