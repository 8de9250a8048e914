/*
 * Reads a JSON object into an Output value. Each recognized key is mapped by its descriptor index
 * to a builder property. Enums are parsed from strings, and the nested FormatOptions and Location
 * objects go to their own document deserializers. PartitionColumns is collected into a list of
 * strings. Unknown keys are skipped, and the builder is finished after the object ends.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.CompressionFormat
import aws.sdk.kotlin.services.databrew.model.Output
import aws.sdk.kotlin.services.databrew.model.OutputFormat
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.deserializeList

public fun deserializeOutputDocument(deserializer: Deserializer): Output {
        val builder = Output.Builder()
        val COMPRESSIONFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CompressionFormat"))
        val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Format"))
        val FORMATOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FormatOptions"))
        val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
        val MAXOUTPUTFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxOutputFiles"))
        val OVERWRITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Overwrite"))
        val PARTITIONCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PartitionColumns"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
            field(COMPRESSIONFORMAT_DESCRIPTOR)
            field(FORMAT_DESCRIPTOR)
            field(FORMATOPTIONS_DESCRIPTOR)
            field(LOCATION_DESCRIPTOR)
            field(MAXOUTPUTFILES_DESCRIPTOR)
            field(OVERWRITE_DESCRIPTOR)
            field(PARTITIONCOLUMNS_DESCRIPTOR)
        }
        // deserialize Output
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {

            loop@while (true) {
                when (findNextFieldIndex()) {
                    // Enum values arrive as JSON strings and are converted by fromValue, so what
                    // happens to an unrecognized string is decided by that factory, not by this
                    // loop.
                    COMPRESSIONFORMAT_DESCRIPTOR.index -> builder.compressionFormat = CompressionFormat.fromValue(deserializeString())
                    FORMAT_DESCRIPTOR.index -> builder.format = OutputFormat.fromValue(deserializeString())
                    // Nested structures are read through the same outer deserializer, which at
                    // this point sits on the nested object's value.
                    FORMATOPTIONS_DESCRIPTOR.index -> builder.formatOptions = deserializeOutputFormatOptionsDocument(deserializer)
                    LOCATION_DESCRIPTOR.index -> builder.location = deserializeS3LocationDocument(deserializer)
                    MAXOUTPUTFILES_DESCRIPTOR.index -> builder.maxOutputFiles = deserializeInt()
                    OVERWRITE_DESCRIPTOR.index -> builder.overwrite = deserializeBoolean()
                    PARTITIONCOLUMNS_DESCRIPTOR.index -> builder.partitionColumns = run {
                        // A new list is started each time the key appears, so a repeated
                        // PartitionColumns key replaces the earlier value instead of adding to it.
                        val col0 = mutableListOf<String>()
                        deserializer.deserializeList(PARTITIONCOLUMNS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A JSON null element aborts the whole read with
                                // DeserializationException, while an empty array yields an empty
                                // list rather than null.
                                val el0 = if (nextHasValue()) {
                                    deserializeString()
                                } else throw DeserializationException("Invalid server response, missing required field from 'PartitionColumns'.")
                                col0.add(el0)
                            }
                        }
                        col0
                    }

                    null -> break@loop
                    else -> skipValue()
                }
            }
        }

        // Keys missing from the input leave their builder properties untouched before
        // correctErrors and build produce the Output.
        return builder.correctErrors().build()
    }
