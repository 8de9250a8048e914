/*
 * Reads one JSON object into a Rule by filling a Rule.Builder one field at a time and then
 * building it. Each field descriptor pairs a JSON key with a serial kind. The object descriptor
 * registers them so that findNextFieldIndex can turn each incoming key into a descriptor index.
 * Nested ColumnSelector and Threshold objects are handed to their own deserializer functions, and
 * correctErrors and build run only after the whole object is consumed.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ColumnSelector
import aws.sdk.kotlin.services.databrew.model.Rule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRuleDocument(deserializer: Deserializer): Rule {
    val builder = Rule.Builder()
    val CHECKEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CheckExpression"))
    val COLUMNSELECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ColumnSelectors"))
    val DISABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Disabled"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SUBSTITUTIONMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SubstitutionMap"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Threshold"))
    // Each descriptor's index comes from registering it here, and the when branches below compare
    // against those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKEXPRESSION_DESCRIPTOR)
        field(COLUMNSELECTORS_DESCRIPTOR)
        field(DISABLED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SUBSTITUTIONMAP_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order. The loop ends only when findNextFieldIndex returns null at
        // the end of the object. Keys with no matching descriptor are skipped instead of rejected,
        // so extra keys do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHECKEXPRESSION_DESCRIPTOR.index -> builder.checkExpression = deserializeString()
                COLUMNSELECTORS_DESCRIPTOR.index -> builder.columnSelectors = deserializer.deserializeList(COLUMNSELECTORS_DESCRIPTOR) {
                    val col0 = mutableListOf<ColumnSelector>()
                    while (hasNextElement()) {
                        // A JSON null element is rejected with an exception instead of being
                        // added, while an empty array yields an empty list.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ColumnSelectors'.")
                        val el0 = deserializeColumnSelectorDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                DISABLED_DESCRIPTOR.index -> builder.disabled = deserializeBoolean()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SUBSTITUTIONMAP_DESCRIPTOR.index -> builder.substitutionMap = deserializer.deserializeMap(SUBSTITUTIONMAP_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // The key is read before the null check, so a null value fails the whole
                        // rule. A repeated key overwrites the earlier value in col0.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'SubstitutionMap'.")
                        val value0 = deserializeString()
                        col0[key0] = value0
                    }
                    col0
                }
                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeThresholdDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every present key has been read, and before build().
    builder.correctErrors()
    return builder.build()
}
