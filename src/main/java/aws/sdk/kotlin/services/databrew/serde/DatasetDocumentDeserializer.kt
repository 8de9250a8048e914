/*
 * Reads a Dataset from a Deserializer by walking the fields of one struct and filling a
 * Dataset.Builder. An object descriptor registers the thirteen field descriptors, and each
 * incoming field's index selects which builder property it sets. Scalars are read in place, enums
 * go through their fromValue mapping, and nested structs are handed to their own document
 * deserializers. Tags is read as a string map. Fields the descriptor does not know are skipped,
 * and the builder passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Dataset
import aws.sdk.kotlin.services.databrew.model.InputFormat
import aws.sdk.kotlin.services.databrew.model.Source
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeDatasetDocument(deserializer: Deserializer): Dataset {
    val builder = Dataset.Builder()
    val objDescriptor = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(FORMATOPTIONS_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PATHOPTIONS_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The loop ends only when findNextFieldIndex returns null, which marks the end of the
        // struct, so fields can arrive in any order.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                // CreateDate and LastModifiedDate are read as epoch-seconds numbers, not as
                // formatted date strings.
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString().let { InputFormat.fromValue(it) }
                // Nested structs are given the same deserializer, so they continue reading from
                // the current position in the stream.
                FORMATOPTIONS_DESCRIPTOR.index -> builder.formatOptions = deserializeFormatOptionsDocument(deserializer)
                INPUT_DESCRIPTOR.index -> builder.input = deserializeInputDocument(deserializer)
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PATHOPTIONS_DESCRIPTOR.index -> builder.pathOptions = deserializePathOptionsDocument(deserializer)
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString().let { Source.fromValue(it) }
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // A present but empty Tags object yields an empty map, not null.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // Each entry must carry a value. If nextHasValue is false for any key,
                            // the whole Dataset read fails with DeserializationException instead
                            // of dropping that one entry.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'Tags'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called on the filled builder before build(), so it sees every field read
    // above.
    builder.correctErrors()
    return builder.build()
}

/**
 * Each descriptor pairs a JSON key with its serial kind; the .index values matched in the when
 * above come from registering these descriptors in objDescriptor.
 */
private val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))

private val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))

private val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))

private val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))

private val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))

private val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))

private val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))

private val LASTMODIFIEDDATE_DESCRIPTOR =
    SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))

private val PATHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PathOptions"))

private val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))

private val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Source"))

/**
 * The Tags descriptor is also passed to deserializeMap to read the map's entries.
 */
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
