/*
 * Builds a ValidationConfiguration from one JSON object, reading RulesetArn as a string and
 * ValidationMode as an enum in whichever order the keys arrive. Any other key is passed over with
 * skipValue, so extra keys do not stop the read.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ValidationConfiguration
import aws.sdk.kotlin.services.databrew.model.ValidationMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ValidationConfiguration object. Members absent from the JSON stay unset.
 */
fun deserializeValidationConfigurationDocument(deserializer: Deserializer): ValidationConfiguration {
    val builder = ValidationConfiguration.Builder()
    val RULESETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RulesetArn"))
    val VALIDATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ValidationMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULESETARN_DESCRIPTOR)
        field(VALIDATIONMODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                RULESETARN_DESCRIPTOR.index -> builder.rulesetArn = deserializeString()
                // The wire string goes through ValidationMode.fromValue, and the builder stores
                // the enum it returns.
                VALIDATIONMODE_DESCRIPTOR.index -> builder.validationMode = ValidationMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop has consumed the whole object, just before build.
    builder.correctErrors()
    return builder.build()
}
