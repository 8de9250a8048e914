package aws.sdk.kotlin.services.databrew.model

/**
 * How a job's output is encrypted.
 */
public sealed class EncryptionMode {
    public abstract val value: kotlin.String

    public object SseKms : EncryptionMode() {
        override val value: kotlin.String = "SSE-KMS"
    }

    public object SseS3 : EncryptionMode() {
        override val value: kotlin.String = "SSE-S3"
    }

    /**
     * A value that this version does not know.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EncryptionMode()

    public companion object {
        /**
         * Exact, case-sensitive match: "sse-kms" gives SdkUnknown("sse-kms"), not SseKms, and the
         * raw string is kept in value.
         */
        public fun fromValue(value: kotlin.String): EncryptionMode = when (value) {
            "SSE-KMS" -> SseKms
            "SSE-S3" -> SseS3
            else -> SdkUnknown(value)
        }
    }
}
