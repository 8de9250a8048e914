/*
 * Writes a ViewFrame as a JSON object through a smithy Serializer. Each call builds field
 * descriptors giving every property its JSON name and kind, and registers all six in the object
 * descriptor. The struct body then writes startColumnIndex without a guard and every other
 * property only when it is non-null.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.ViewFrame
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeViewFrameDocument(serializer: Serializer, input: ViewFrame) {
    // Analytics is declared with Enum kind, so it is emitted from the enum's value rather than the
    // object itself.
    val ANALYTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Analytics"))
    
    val COLUMNRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ColumnRange"))
    
    val HIDDENCOLUMNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HiddenColumns"))
    
    val ROWRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RowRange"))
    
    val STARTCOLUMNINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartColumnIndex"))
    
    val STARTROWINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartRowIndex"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANALYTICS_DESCRIPTOR)
        field(COLUMNRANGE_DESCRIPTOR)
        field(HIDDENCOLUMNS_DESCRIPTOR)
        field(ROWRANGE_DESCRIPTOR)
        field(STARTCOLUMNINDEX_DESCRIPTOR)
        field(STARTROWINDEX_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This is the only property written without a null check, so its key appears in every
        // serialized frame.
        field(STARTCOLUMNINDEX_DESCRIPTOR, input.startColumnIndex)
        input.columnRange?.let { field(COLUMNRANGE_DESCRIPTOR, it) }
        // A null list omits the key, while an empty list still produces an empty JSON array.
        input.hiddenColumns?.let { listField(HIDDENCOLUMNS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.startRowIndex?.let { field(STARTROWINDEX_DESCRIPTOR, it) }
        input.rowRange?.let { field(ROWRANGE_DESCRIPTOR, it) }
        // Writes the enum's value string, not the Kotlin constant name.
        input.analytics?.let { field(ANALYTICS_DESCRIPTOR, it.value) }
    }
}
