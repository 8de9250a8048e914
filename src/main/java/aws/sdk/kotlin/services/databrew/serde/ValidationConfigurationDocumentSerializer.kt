/*
 * Writes a ValidationConfiguration as one JSON object with the keys RulesetArn and ValidationMode,
 * the same names its deserializer reads.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ValidationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ValidationConfiguration as a JSON object; null members are left out.
 */
fun serializeValidationConfigurationDocument(serializer: Serializer, input: ValidationConfiguration) {
    val RULESETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RulesetArn"))
    val VALIDATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ValidationMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULESETARN_DESCRIPTOR)
        field(VALIDATIONMODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // RulesetArn is handed to field as it is, while ValidationMode passes a null check and is
        // then written as its enum string value.
        field(RULESETARN_DESCRIPTOR, input.rulesetArn)
        input.validationMode?.let { field(VALIDATIONMODE_DESCRIPTOR, it.value) }
    }
}
