/*
 * Gathers the settings of an UpdateProfileJob call, each an optional value that the matching
 * Builder var supplies when build runs. Every member is nullable and unchecked here, so a request
 * can be built with none of them set. The companion invoke is the public way in: it applies the
 * caller's block to a fresh Builder before building. Reassigning a Builder var after build leaves
 * the built request unchanged.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of UpdateProfileJob: the new settings of a profile job.
 */
public class UpdateProfileJobRequest private constructor(builder: Builder) {
    public val configuration: ProfileConfiguration? = builder.configuration
    public val encryptionKeyArn: String? = builder.encryptionKeyArn
    public val encryptionMode: EncryptionMode? = builder.encryptionMode
    public val jobSample: JobSample? = builder.jobSample
    public val logSubscription: LogSubscription? = builder.logSubscription
    /**
     * maxCapacity, maxRetries and timeout are nullable Ints, so leaving them unset gives null
     * rather than 0, unlike the Double in Threshold.
     */
    public val maxCapacity: Int? = builder.maxCapacity
    public val maxRetries: Int? = builder.maxRetries
    public val name: String? = builder.name
    public val outputLocation: S3Location? = builder.outputLocation
    public val roleArn: String? = builder.roleArn
    public val timeout: Int? = builder.timeout
    /**
     * Holds the same List the Builder had. Each ValidationConfiguration in it already passed its
     * own non-null rulesetArn check when it was constructed.
     */
    public val validationConfigurations: List<ValidationConfiguration>? = builder.validationConfigurations

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateProfileJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var configuration: ProfileConfiguration? = null
        public var encryptionKeyArn: String? = null
        public var encryptionMode: EncryptionMode? = null
        public var jobSample: JobSample? = null
        public var logSubscription: LogSubscription? = null
        public var maxCapacity: Int? = null
        public var maxRetries: Int? = null
        public var name: String? = null
        public var outputLocation: S3Location? = null
        public var roleArn: String? = null
        public var timeout: Int? = null
        public var validationConfigurations: List<ValidationConfiguration>? = null

        @PublishedApi
        internal constructor()

        /**
         * Constructs the request from this Builder's current values. Two calls give two separate
         * requests that share any List or object references.
         */
        @PublishedApi
        internal fun build(): UpdateProfileJobRequest = UpdateProfileJobRequest(this)
    }
}
