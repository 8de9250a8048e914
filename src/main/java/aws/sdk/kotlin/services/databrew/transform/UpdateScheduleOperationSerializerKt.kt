/*
 * Writes the JSON body of the schedule-update request from its cron expression and job names. The
 * schedule name is not written here, since it travels in the URL path.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.UpdateScheduleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateScheduleOperationBody(context: ExecutionContext, input: UpdateScheduleRequest): ByteArray {
    val serializer = JsonSerializer()
    val cronExpressionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CronExpression"))
    val jobNamesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(cronExpressionDescriptor)
        field(jobNamesDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the object rather than written as JSON null.
        input.cronExpression?.let { field(cronExpressionDescriptor, it) }
        if (input.jobNames != null) {
            // For cronExpression "cron(0 12 * * ? *)" and jobNames ["a","b"], the output is
            // {"CronExpression":"cron(0 12 * * ? *)","JobNames":["a","b"]}. An empty, non-null
            // list still writes "JobNames":[].
            listField(jobNamesDescriptor) {
                for (el0 in input.jobNames) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
