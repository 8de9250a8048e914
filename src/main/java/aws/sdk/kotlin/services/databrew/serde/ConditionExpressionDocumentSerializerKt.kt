/*
 * Writes a ConditionExpression as a struct of three string fields, using the same descriptor names
 * as the reader for this shape.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ConditionExpression
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeConditionExpressionDocument(serializer: Serializer, input: ConditionExpression) {
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Condition"))
    val TARGETCOLUMN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetColumn"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONDITION_DESCRIPTOR)
        field(TARGETCOLUMN_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Condition and TargetColumn are passed without a null check, while Value is written only
        // when present. The keys come out in the order Condition, Value, TargetColumn, which
        // differs from the descriptor order.
        field(CONDITION_DESCRIPTOR, input.condition)
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
        field(TARGETCOLUMN_DESCRIPTOR, input.targetColumn)
    }
}
