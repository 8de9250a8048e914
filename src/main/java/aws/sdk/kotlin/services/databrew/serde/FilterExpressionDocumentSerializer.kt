/*
 * Writes a FilterExpression as a struct: the Expression string, followed by a ValuesMap object
 * holding every key and value of input.valuesMap.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FilterExpression
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeFilterExpressionDocument(serializer: Serializer, input: FilterExpression) {
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Expression"))
    val VALUESMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ValuesMap"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPRESSION_DESCRIPTOR)
        field(VALUESMAP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(EXPRESSION_DESCRIPTOR, input.expression)
        // The map field is written even when it has no entries, and input.valuesMap is read
        // without a null check. Entries are passed to entry in the map's iteration order.
        mapField(VALUESMAP_DESCRIPTOR) {
            for ((key0, value0) in input.valuesMap) {
                entry(key0, value0)
            }
        }
    }
}
