/*
 * Reads a FilterExpression from a deserializer. The Expression string and the ValuesMap object are
 * matched by descriptor index and stored on a builder, and unknown fields are skipped. The map
 * branch opens a nested map read and copies each key and string value into a new mutable map,
 * which becomes the builder's valuesMap.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.FilterExpression
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeMap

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
            when (findNextFieldIndex()) {
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                // A fresh map is built each time ValuesMap is seen, so if the field appears twice,
                // the later map replaces the earlier one.
                VALUESMAP_DESCRIPTOR.index -> builder.valuesMap = deserializer.deserializeMap(VALUESMAP_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry with no value aborts the whole read with
                        // DeserializationException rather than storing null in the map.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ValuesMap'.")
                        val value0 = deserializeString()
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors()
                      .build()
}
