/*
 * Writes a FilterExpression as a JSON object under the same "Expression" and "ValuesMap" names
 * that deserializeFilterExpressionDocument reads, so output from one can be parsed by the other.
 */
package aws.sdk.kotlin.services.databrew.transform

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
        // Null properties are left out of the object entirely rather than written as JSON null.
        input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) }
        input.valuesMap?.let {
            mapField(VALUESMAP_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, and an empty map still
                // produces an empty "ValuesMap" object.
                for ((key0, value0) in it) {
                    entry(key0, value0)
                }
            }
        }
    }
}
