/*
 * Reads an S3Location JSON object with three string keys, Bucket, BucketOwner and Key, copying
 * each into the builder when it is met. This is the reading side of serializeS3LocationDocument.
 * It is reached as a nested reader, for example from deserializeS3TableOutputOptionsDocument for
 * its Location key.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.S3Location
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one S3Location object. Members absent from the JSON stay unset.
 */
fun deserializeS3LocationDocument(deserializer: Deserializer): S3Location {
    val builder = S3Location.Builder()
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketOwner"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(BUCKETOWNER_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys that OBJ_DESCRIPTOR does not name are skipped; null ends the object.
            when (findNextFieldIndex()) {
                // Values are taken as plain strings, and no check on their content is made here.
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                BUCKETOWNER_DESCRIPTOR.index -> builder.bucketOwner = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the closing brace of the object has been consumed, just before build.
    builder.correctErrors()
    return builder.build()
}
