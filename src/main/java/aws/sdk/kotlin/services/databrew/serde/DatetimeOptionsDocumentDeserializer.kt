/*
 * Reads a DatetimeOptions object from a structured document into a builder. Format, LocaleCode and
 * TimezoneOffset are stored as plain strings, with no parsing or validation here. The
 * DatasetParameter deserializer calls it when that reader meets a DatetimeOptions key, and it
 * consumes the whole nested object before returning.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatetimeOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDatetimeOptionsDocument(deserializer: Deserializer): DatetimeOptions {
    val builder = DatetimeOptions.Builder()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val LOCALECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LocaleCode"))
    val TIMEZONEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimezoneOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(LOCALECODE_DESCRIPTOR)
        field(TIMEZONEOFFSET_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex returns null at the end of the object. Unrecognised
    // keys go to skipValue, so their values are consumed without being stored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                LOCALECODE_DESCRIPTOR.index -> builder.localeCode = deserializeString()
                TIMEZONEOFFSET_DESCRIPTOR.index -> builder.timezoneOffset = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the loop, so it sees every member the input supplied, while keys missing
    // from the input leave their builder properties unassigned.
    builder.correctErrors()
    return builder.build()
}
