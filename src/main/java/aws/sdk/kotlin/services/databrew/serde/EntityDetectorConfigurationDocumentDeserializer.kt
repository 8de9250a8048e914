/*
 * Reads an EntityDetectorConfiguration struct from any Deserializer the caller has positioned on
 * it. Both members are lists. AllowedStatistics elements are parsed by
 * deserializeAllowedStatisticsDocument using the same deserializer, and EntityTypes elements are
 * plain strings. Unrecognized fields are skipped, and the builder is corrected and built after the
 * struct ends.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.AllowedStatistics
import aws.sdk.kotlin.services.databrew.model.EntityDetectorConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Public so that enclosing document deserializers can call it with their own deserializer
 * mid-stream.
 */
public fun deserializeEntityDetectorConfigurationDocument(deserializer: Deserializer): EntityDetectorConfiguration {
    val builder = EntityDetectorConfiguration.Builder()
    val ALLOWEDSTATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedStatistics"))
    val ENTITYTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EntityTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDSTATISTICS_DESCRIPTOR)
        field(ENTITYTYPES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element is a nested struct parsed by deserializeAllowedStatisticsDocument
                // on the shared deserializer. It must consume that element before hasNextElement
                // is checked again.
                ALLOWEDSTATISTICS_DESCRIPTOR.index -> builder.allowedStatistics =
                    deserializer.deserializeList(ALLOWEDSTATISTICS_DESCRIPTOR) {
                        val col0 = mutableListOf<AllowedStatistics>()
                        while (hasNextElement()) {
                            // A JSON null element throws. A missing AllowedStatistics field leaves
                            // the builder's value untouched.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'AllowedStatistics'.")
                            }
                            val el0 = deserializeAllowedStatisticsDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // An empty array gives an empty list; ["PERSON", null] throws on the null element.
                ENTITYTYPES_DESCRIPTOR.index -> builder.entityTypes =
                    deserializer.deserializeList(ENTITYTYPES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'EntityTypes'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                // a null index marks the end of the struct
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once after the struct is fully read, whether or not either list was present.
    builder.correctErrors()
    return builder.build()
}
