/*
 * Writes an S3Location as a JSON object with Bucket, BucketOwner and Key, in that order. Bucket is
 * written on every call, while the other two appear only when set. A location with only a bucket
 * therefore gives a single key.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.S3Location
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a S3Location as a JSON object; null members are left out.
 */
fun serializeS3LocationDocument(serializer: Serializer, input: S3Location) {
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketOwner"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(BUCKETOWNER_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Bucket is passed straight to field, in contrast to the ?.let guards on the two lines
        // below.
        field(BUCKET_DESCRIPTOR, input.bucket)
        input.bucketOwner?.let { field(BUCKETOWNER_DESCRIPTOR, it) }
        input.key?.let { field(KEY_DESCRIPTOR, it) }
    }
}
