/*
 * Reads a ConditionExpression from a structured document by matching each incoming field against
 * three string descriptors and storing the matches on a builder. The loop ends when the
 * deserializer reports no further field. correctErrors then runs on the builder before build
 * produces the result.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ConditionExpression
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeConditionExpressionDocument(deserializer: Deserializer): ConditionExpression {
    val builder = ConditionExpression.Builder()
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Condition"))
    val TARGETCOLUMN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetColumn"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONDITION_DESCRIPTOR)
        field(TARGETCOLUMN_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order, so {"Value":"5","Foo":true,"Condition":"c"} sets
            // value, skips Foo and sets condition, leaving targetColumn unset.
            when (findNextFieldIndex()) {
                CONDITION_DESCRIPTOR.index -> builder.condition = deserializeString()
                TARGETCOLUMN_DESCRIPTOR.index -> builder.targetColumn = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
