/*
 * Builds the JSON request body for creating a ruleset. Five top-level members are declared as
 * field descriptors and gathered into one object descriptor. Only the members set on the request
 * are then written. Each rule is handed to serializeRuleDocument, and the encoded bytes are
 * returned.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.CreateRulesetRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateRulesetOperationBody(context: ExecutionContext, input: CreateRulesetRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rules"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetArn"))
    // The object descriptor must list every field descriptor that the struct block below writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TARGETARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are skipped entirely, so a request with nothing set serializes to an empty
        // JSON object.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.rules?.let { it ->
            listField(RULES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each rule is wrapped so serializeRuleDocument writes it as one nested
                    // element of the Rules list.
                    serializeSdkSerializable(el0.asSdkSerializable { it1, field -> serializeRuleDocument(it1, field) })
                }
            }
        }
        input.tags?.let { it ->
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) {
                    // Each tag becomes one key/value entry of the Tags object, in the map's
                    // iteration order.
                    entry(key, value)
                }
            }
        }
        input.targetArn?.let { field(TARGETARN_DESCRIPTOR, it) }
    }
    // The bytes are read only after serializeStruct has finished writing the whole object.
    return serializer.toByteArray()
}
