/*
 * Reads a JSON object into a FilterExpression. It builds field descriptors for the JSON names
 * "Expression" and "ValuesMap" and registers them in an object descriptor. deserializeStruct then
 * walks the fields in whatever order the input has them, assigning each one to a builder, and the
 * builder is finalized only after the whole object is consumed.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.FilterExpression
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFilterExpressionDocument(deserializer: Deserializer): FilterExpression {
    val builder = FilterExpression.Builder()
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Expression"))
    val VALUESMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ValuesMap"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPRESSION_DESCRIPTOR)
        field(VALUESMAP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are matched by descriptor index, not position. If a name appears twice, the
            // later value overwrites the earlier one in the builder, and unknown names are
            // skipped.
            when(findNextFieldIndex()) {
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                VALUESMAP_DESCRIPTOR.index -> builder.valuesMap = deserializer.deserializeMap(VALUESMAP_DESCRIPTOR) {
                    // For {"a":"1","b":null} the result is {a=1}. A repeated key keeps its last
                    // value, and an empty object yields an empty map rather than null.
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col0[key0] = value0
                        } else {
                            // The null token still has to be consumed so that the next
                            // hasNextEntry call starts at the following entry.
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
