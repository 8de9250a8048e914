/*
 * Writes a Rule as one JSON object, using the same key names and serial kinds as
 * deserializeRuleDocument so that the output matches what that function reads. Name, disabled and
 * checkExpression are passed straight to field. The substitution map, the nested Threshold and the
 * ColumnSelectors list are written only when they are non-null. Nested objects are delegated to
 * their own serializer functions.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Rule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRuleDocument(serializer: Serializer, input: Rule) {
    val CHECKEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CheckExpression"))
    val COLUMNSELECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ColumnSelectors"))
    val DISABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Disabled"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SUBSTITUTIONMAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SubstitutionMap"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Threshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKEXPRESSION_DESCRIPTOR)
        field(COLUMNSELECTORS_DESCRIPTOR)
        field(DISABLED_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SUBSTITUTIONMAP_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(NAME_DESCRIPTOR, input.name)
        field(DISABLED_DESCRIPTOR, input.disabled)
        field(CHECKEXPRESSION_DESCRIPTOR, input.checkExpression)
        // Each entry is written as a string key with a string value, in the map's iteration order.
        // A non-null empty map still emits the key.
        input.substitutionMap?.let { it ->
            mapField(SUBSTITUTIONMAP_DESCRIPTOR) {
                for ((key0, value0) in it) {
                    entry(key0, value0)
                }
            }
        }
        // The function reference lets the struct writer call serializeThresholdDocument for the
        // nested object's fields.
        input.threshold?.let { field(THRESHOLD_DESCRIPTOR, it, ::serializeThresholdDocument) }
        input.columnSelectors?.let { it ->
            listField(COLUMNSELECTORS_DESCRIPTOR) {
                for (element0 in it) {
                    // asSdkSerializable wraps each element with serializeColumnSelectorDocument so
                    // that the list writer can emit it as a nested object, keeping list order.
                    serializeSdkSerializable(asSdkSerializable(element0, ::serializeColumnSelectorDocument))
                }
            }
        }
    }
}
