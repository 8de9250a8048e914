/*
 * Holds what DescribeJob returns. It has every member of CreateRecipeJobRequest plus the create
 * and last-modified audit values, resourceArn, type, jobSample, profileConfiguration and
 * validationConfigurations. Every member is nullable and none is checked, so a Builder with any
 * subset set builds without error, and each property is read once from the builder when the
 * response is constructed.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of DescribeJob.
 */
public class DescribeJobResponse private constructor(builder: Builder) {
    public val createDate: Instant? = builder.createDate
    public val createdBy: String? = builder.createdBy
    /**
     * The three output lists are independent nullable lists; each holds the list reference the
     * builder had, not a copy, and the same goes for tags and validationConfigurations.
     */
    public val dataCatalogOutputs: List<DataCatalogOutput>? = builder.dataCatalogOutputs
    public val databaseOutputs: List<DatabaseOutput>? = builder.databaseOutputs
    public val datasetName: String? = builder.datasetName
    public val encryptionKeyArn: String? = builder.encryptionKeyArn
    public val encryptionMode: EncryptionMode? = builder.encryptionMode
    public val jobSample: JobSample? = builder.jobSample
    public val lastModifiedBy: String? = builder.lastModifiedBy
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val logSubscription: LogSubscription? = builder.logSubscription
    /**
     * maxCapacity, maxRetries and timeout are nullable Int values, so an absent number reads as
     * null rather than zero.
     */
    public val maxCapacity: Int? = builder.maxCapacity
    public val maxRetries: Int? = builder.maxRetries
    public val name: String? = builder.name
    public val outputs: List<Output>? = builder.outputs
    public val profileConfiguration: ProfileConfiguration? = builder.profileConfiguration
    public val projectName: String? = builder.projectName
    public val recipeReference: RecipeReference? = builder.recipeReference
    public val resourceArn: String? = builder.resourceArn
    public val roleArn: String? = builder.roleArn
    public val tags: Map<String, String>? = builder.tags
    public val timeout: Int? = builder.timeout
    /**
     * type is read as set on the builder; nothing in this class ties which of the other members
     * are filled to its value.
     */
    public val type: JobType? = builder.type
    public val validationConfigurations: List<ValidationConfiguration>? = builder.validationConfigurations

    companion object {
        /**
         * invoke creates the Builder, applies the block to it and builds, so a response is written
         * as DescribeJobResponse { name = ... } with unset members left null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): DescribeJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var createDate: Instant? = null
        public var createdBy: String? = null
        public var dataCatalogOutputs: List<DataCatalogOutput>? = null
        public var databaseOutputs: List<DatabaseOutput>? = null
        public var datasetName: String? = null
        public var encryptionKeyArn: String? = null
        public var encryptionMode: EncryptionMode? = null
        public var jobSample: JobSample? = null
        public var lastModifiedBy: String? = null
        public var lastModifiedDate: Instant? = null
        public var logSubscription: LogSubscription? = null
        public var maxCapacity: Int? = null
        public var maxRetries: Int? = null
        public var name: String? = null
        public var outputs: List<Output>? = null
        public var profileConfiguration: ProfileConfiguration? = null
        public var projectName: String? = null
        public var recipeReference: RecipeReference? = null
        public var resourceArn: String? = null
        public var roleArn: String? = null
        public var tags: Map<String, String>? = null
        public var timeout: Int? = null
        public var type: JobType? = null
        public var validationConfigurations: List<ValidationConfiguration>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeJobResponse = DescribeJobResponse(this)

        /**
         * No member is required, so there is nothing to fill before build and the builder is
         * returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
