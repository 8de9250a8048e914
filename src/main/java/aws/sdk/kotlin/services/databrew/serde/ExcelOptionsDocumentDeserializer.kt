/*
 * Reads an ExcelOptions JSON object by walking its fields one at a time, filling an
 * ExcelOptions.Builder and then building the result. Keys are matched by index to locally built
 * descriptors, and unrecognized keys are skipped. A key that never appears leaves the builder's
 * value untouched, and a repeated key overwrites the earlier value. List elements must be
 * non-null, so a JSON null inside either array aborts the whole read.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ExcelOptions
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeExcelOptionsDocument(deserializer: Deserializer): ExcelOptions {
    val builder = ExcelOptions.Builder()
    val HEADERROW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HeaderRow"))
    val SHEETINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SheetIndexes"))
    val SHEETNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SheetNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HEADERROW_DESCRIPTOR)
        field(SHEETINDEXES_DESCRIPTOR)
        field(SHEETNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a known field's index, null once the object ends, or
            // another value for a key not in OBJ_DESCRIPTOR; for example,
            // {"HeaderRow":true,"Extra":1} sets headerRow to true, skips Extra, and leaves both
            // sheet lists unset.
            when (findNextFieldIndex()) {
                HEADERROW_DESCRIPTOR.index -> builder.headerRow = deserializeBoolean()
                SHEETINDEXES_DESCRIPTOR.index -> builder.sheetIndexes =
                    deserializer.deserializeList(SHEETINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<Int>()
                        while (hasNextElement()) {
                            // An input such as [0, null] throws here instead of dropping the null,
                            // because the list holds non-null Int values.
                            val el0 = if (nextHasValue()) deserializeInt() else throw DeserializationException("Invalid server response, missing required field from 'SheetIndexes'.")
                            col0.add(el0)
                        }
                        col0
                    }
                SHEETNAMES_DESCRIPTOR.index -> builder.sheetNames =
                    deserializer.deserializeList(SHEETNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'SheetNames'.")
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs on the builder only after every field of the object has been consumed and before
    // build is called.
    builder.correctErrors()
    return builder.build()
}
