/*
 * Reads a JSON object into a Recipe. It builds one descriptor for each known member, then walks
 * the object's keys in whatever order they arrive and stores each value into a Recipe.Builder.
 * Scalars go straight to the builder. The Steps array is gathered element by element through
 * deserializeRecipeStepDocument, and the Tags object becomes a string-to-string map. Keys with no
 * descriptor are skipped, so extra members in the response do not stop parsing. The builder passes
 * through correctErrors before build produces the result.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.Recipe
import aws.sdk.kotlin.services.databrew.model.RecipeStep
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Descriptors are rebuilt on each call. JsonSerialName is the exact JSON key that is matched, and
 * SerialKind tells the reader what shape of value to expect.
 */
fun deserializeRecipeDocument(deserializer: Deserializer): Recipe {
    val builder = Recipe.Builder()
    // Timestamp-kind members are read below as epoch seconds, so a numeric value such as
    // 1600000000 becomes the Instant that many seconds after the Unix epoch.
    val CREATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateDate"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedBy"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedBy"))
    val LASTMODIFIEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val PUBLISHEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PublishedBy"))
    val PUBLISHEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("PublishedDate"))
    val RECIPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipeVersion"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Steps"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // Registering the fields here gives each descriptor the index that findNextFieldIndex later
    // returns, which is what the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDATE_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDBY_DESCRIPTOR)
        field(LASTMODIFIEDDATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(PUBLISHEDBY_DESCRIPTOR)
        field(PUBLISHEDDATE_DESCRIPTOR)
        field(RECIPEVERSION_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(STEPS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null, which marks the end of the object.
        // Each branch consumes exactly one value, and unmatched keys fall to skipValue, so the
        // reader stays aligned on the next key.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CREATEDATE_DESCRIPTOR.index -> builder.createDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDDATE_DESCRIPTOR.index -> builder.lastModifiedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                PUBLISHEDBY_DESCRIPTOR.index -> builder.publishedBy = deserializeString()
                PUBLISHEDDATE_DESCRIPTOR.index -> builder.publishedDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RECIPEVERSION_DESCRIPTOR.index -> builder.recipeVersion = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                // A JSON null element inside Steps throws a DeserializationException instead of
                // being added, so the list holds only parsed RecipeStep values. An empty array
                // yields an empty list.
                STEPS_DESCRIPTOR.index -> builder.steps = deserializer.deserializeList(STEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<RecipeStep>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Steps'.")
                        // The shared deserializer is handed to the RecipeStep reader, which reads
                        // the element at the current position.
                        val el0 = deserializeRecipeStepDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // The key is read before the null check, so an entry like "env": null throws
                // instead of storing null. A repeated key keeps its last value, because map0[key0]
                // overwrites.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                        val value0 = deserializeString()
                        map0[key0] = value0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been consumed, so it sees every member
    // set above. Members absent from the JSON keep whatever the builder already held.
    builder.correctErrors()
    return builder.build()
}
