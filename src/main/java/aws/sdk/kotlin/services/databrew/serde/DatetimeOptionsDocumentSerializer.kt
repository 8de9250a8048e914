/*
 * Writes a DatetimeOptions value through the given Serializer as a JSON object with up to three
 * string members, Format, LocaleCode and TimezoneOffset. A property that is null is left out of
 * the object entirely rather than written as null.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DatetimeOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDatetimeOptionsDocument(serializer: Serializer, input: DatetimeOptions) {
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val LOCALECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LocaleCode"))
    val TIMEZONEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimezoneOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(LOCALECODE_DESCRIPTOR)
        field(TIMEZONEOFFSET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The members are written in the order of these calls, not the order in the descriptor, so
        // TimezoneOffset comes out before LocaleCode.
        input.format?.let { field(FORMAT_DESCRIPTOR, it) }
        input.timezoneOffset?.let { field(TIMEZONEOFFSET_DESCRIPTOR, it) }
        input.localeCode?.let { field(LOCALECODE_DESCRIPTOR, it) }
    }
}
