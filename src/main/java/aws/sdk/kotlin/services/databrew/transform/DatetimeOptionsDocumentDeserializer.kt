/*
 * Reads one JSON object into a DatetimeOptions. It walks the object's members one at a time,
 * matches each to a field descriptor by its index and stores the string in a builder. When the
 * object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.databrew.transform

import aws.sdk.kotlin.services.databrew.model.DatetimeOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDatetimeOptionsDocument(deserializer: Deserializer): DatetimeOptions {
    val builder = DatetimeOptions.Builder()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val LOCALECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LocaleCode"))
    val TIMEZONEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimezoneOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(LOCALECODE_DESCRIPTOR)
        field(TIMEZONEOFFSET_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next member, or null at the end of the
            // object; e.g. a LocaleCode member yields LOCALECODE_DESCRIPTOR.index and its string
            // goes to builder.localeCode.
            when (findNextFieldIndex()) {
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                LOCALECODE_DESCRIPTOR.index -> builder.localeCode = deserializeString()
                TIMEZONEOFFSET_DESCRIPTOR.index -> builder.timezoneOffset = deserializeString()
                // Without this break the loop would never end once the object is exhausted.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
