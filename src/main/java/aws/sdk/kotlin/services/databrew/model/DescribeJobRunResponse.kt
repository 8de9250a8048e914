package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the JobSample companion object, whose invoke builds a JobSample from a builder block;
 * Builder.jobSample(block) calls it.
 */
private val awsSdkKotlinServicesDatabrewModelJobSampleDslBuilderRef = aws.sdk.kotlin.services.databrew.model.JobSample
/**
 * Holds the ProfileConfiguration companion object for Builder.profileConfiguration(block).
 */
private val awsSdkKotlinServicesDatabrewModelProfileConfigurationDslBuilderRef = aws.sdk.kotlin.services.databrew.model.ProfileConfiguration
/**
 * Holds the RecipeReference companion object for Builder.recipeReference(block).
 */
private val awsSdkKotlinServicesDatabrewModelRecipeReferenceDslBuilderRef = aws.sdk.kotlin.services.databrew.model.RecipeReference

/**
 * Immutable result of a job run description, built only through the companion invoke or copy.
 * jobName is the one required field: building with it unset throws IllegalArgumentException.
 */
public class DescribeJobRunResponse private constructor(builder: Builder) {
    /**
     * The number of times that Glue Databrew has attempted to run the job.
     */
    public val attempt: kotlin.Int = builder.attempt

    /**
     * The date and time when the job run completed; stays null when no value was set.
     */
    public val completedOn: aws.smithy.kotlin.runtime.time.Instant? = builder.completedOn

    /**
     * Represents a list of AWS Glue Data Catalog output objects for a DataBrew job for a single run.
     */
    public val dataCatalogOutputs: List<aws.sdk.kotlin.services.databrew.model.DataCatalogOutput>? = builder.dataCatalogOutputs

    /**
     * Represents a list of JDBC database output objects which defines the output destination for a DataBrew job to write to.
     */
    public val databaseOutputs: List<aws.sdk.kotlin.services.databrew.model.DatabaseOutput>? = builder.databaseOutputs

    /**
     * The name of the dataset for the job to process.
     */
    public val datasetName: kotlin.String? = builder.datasetName

    /**
     * Contains any error messages that occurred during the job run.
     */
    public val errorMessage: kotlin.String? = builder.errorMessage

    /**
     * The amount of time during which a job run consumed resources.
     */
    public val executionTime: kotlin.Int = builder.executionTime

    /**
     * The name of the job being processed during this run.
     */
    public val jobName: kotlin.String = requireNotNull(builder.jobName) { "A non-null value must be provided for jobName" }

    /**
     * Represents the sample size and sampling type for DataBrew to use for the job.
     */
    public val jobSample: aws.sdk.kotlin.services.databrew.model.JobSample? = builder.jobSample

    /**
     * The log group name.
     */
    public val logGroupName: kotlin.String? = builder.logGroupName

    /**
     * Represents the Amazon CloudWatch logging settings that DataBrew uses for the job runs.
     */
    public val logSubscription: aws.sdk.kotlin.services.databrew.model.LogSubscription? = builder.logSubscription

    /**
     * Represents a list of output locations in which the specified job was configured to write its output.
     */
    public val outputs: List<aws.sdk.kotlin.services.databrew.model.Output>? = builder.outputs

    /**
     * Configuration for profile jobs, so that it is used as part of the job run.
     */
    public val profileConfiguration: aws.sdk.kotlin.services.databrew.model.ProfileConfiguration? = builder.profileConfiguration

    /**
     * Represents the name and version of a DataBrew recipe.
     */
    public val recipeReference: aws.sdk.kotlin.services.databrew.model.RecipeReference? = builder.recipeReference

    /**
     * The unique identifier of the job run.
     */
    public val runId: kotlin.String? = builder.runId

    /**
     * The specific ARN of the user who started the job.
     */
    public val startedBy: kotlin.String? = builder.startedBy

    /**
     * The date and time when the job execution started.
     */
    public val startedOn: aws.smithy.kotlin.runtime.time.Instant? = builder.startedOn

    /**
     * The current state of the job run entity itself.
     */
    public val state: aws.sdk.kotlin.services.databrew.model.JobRunState? = builder.state

    /**
     * Stays null when no validation configurations were set.
     */
    public val validationConfigurations: List<aws.sdk.kotlin.services.databrew.model.ValidationConfiguration>? = builder.validationConfigurations

    public companion object {
        /**
         * Runs block on a fresh Builder and builds it, so the block must set jobName or the call
         * throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse = Builder().apply(block).build()
    }

    /**
     * Lists every field, errorMessage included, with null fields printed as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("DescribeJobRunResponse(")
        append("attempt=$attempt,")
        append("completedOn=$completedOn,")
        append("dataCatalogOutputs=$dataCatalogOutputs,")
        append("databaseOutputs=$databaseOutputs,")
        append("datasetName=$datasetName,")
        append("errorMessage=$errorMessage,")
        append("executionTime=$executionTime,")
        append("jobName=$jobName,")
        append("jobSample=$jobSample,")
        append("logGroupName=$logGroupName,")
        append("logSubscription=$logSubscription,")
        append("outputs=$outputs,")
        append("profileConfiguration=$profileConfiguration,")
        append("recipeReference=$recipeReference,")
        append("runId=$runId,")
        append("startedBy=$startedBy,")
        append("startedOn=$startedOn,")
        append("state=$state,")
        append("validationConfigurations=$validationConfigurations")
        append(")")
    }

    /**
     * Combines the same fields equals compares, in declaration order, so equal instances hash
     * alike. Null fields add 0 and Int overflow wraps silently. With attempt 1 and completedOn
     * null, result is 31 after the second step.
     */
    override fun hashCode(): kotlin.Int {
        var result = attempt
        result = 31 * result + (completedOn?.hashCode() ?: 0)
        result = 31 * result + (dataCatalogOutputs?.hashCode() ?: 0)
        result = 31 * result + (databaseOutputs?.hashCode() ?: 0)
        result = 31 * result + (datasetName?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        // executionTime is a non-null Int, so it is added directly with no null fallback.
        result = 31 * result + (executionTime)
        result = 31 * result + (jobName.hashCode())
        result = 31 * result + (jobSample?.hashCode() ?: 0)
        result = 31 * result + (logGroupName?.hashCode() ?: 0)
        result = 31 * result + (logSubscription?.hashCode() ?: 0)
        result = 31 * result + (outputs?.hashCode() ?: 0)
        result = 31 * result + (profileConfiguration?.hashCode() ?: 0)
        result = 31 * result + (recipeReference?.hashCode() ?: 0)
        result = 31 * result + (runId?.hashCode() ?: 0)
        result = 31 * result + (startedBy?.hashCode() ?: 0)
        result = 31 * result + (startedOn?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (validationConfigurations?.hashCode() ?: 0)
        return result
    }

    /**
     * Field-by-field comparison; the lists compare by content and order, not by identity.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only instances of exactly this class can be equal.
        if (other == null || this::class != other::class) return false

        other as DescribeJobRunResponse

        if (attempt != other.attempt) return false
        if (completedOn != other.completedOn) return false
        if (dataCatalogOutputs != other.dataCatalogOutputs) return false
        if (databaseOutputs != other.databaseOutputs) return false
        if (datasetName != other.datasetName) return false
        if (errorMessage != other.errorMessage) return false
        if (executionTime != other.executionTime) return false
        if (jobName != other.jobName) return false
        if (jobSample != other.jobSample) return false
        if (logGroupName != other.logGroupName) return false
        if (logSubscription != other.logSubscription) return false
        if (outputs != other.outputs) return false
        if (profileConfiguration != other.profileConfiguration) return false
        if (recipeReference != other.recipeReference) return false
        if (runId != other.runId) return false
        if (startedBy != other.startedBy) return false
        if (startedOn != other.startedOn) return false
        if (state != other.state) return false
        if (validationConfigurations != other.validationConfigurations) return false

        return true
    }

    /**
     * Starts from a Builder holding this instance's values, so the block only changes what it
     * sets. List fields are passed by reference, not duplicated.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The number of times that Glue Databrew has attempted to run the job.
         */
        public var attempt: kotlin.Int = 0

        // The date and time when the job run completed; stays null when no value was set.
        public var completedOn: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Represents a list of AWS Glue Data Catalog output objects for a DataBrew job for a single run.
         */
        public var dataCatalogOutputs: List<aws.sdk.kotlin.services.databrew.model.DataCatalogOutput>? = null

        /**
         * Represents a list of JDBC database output objects which defines the output destination for a DataBrew job to write to.
         */
        public var databaseOutputs: List<aws.sdk.kotlin.services.databrew.model.DatabaseOutput>? = null

        /**
         * The name of the dataset for the job to process.
         */
        public var datasetName: kotlin.String? = null

        /**
         * Contains any error messages that occurred during the job run.
         */
        public var errorMessage: kotlin.String? = null

        /**
         * The amount of time during which a job run consumed resources.
         */
        public var executionTime: kotlin.Int = 0

        /**
         * The name of the job being processed during this run.
         */
        public var jobName: kotlin.String? = null

        /**
         * Represents the sample size and sampling type for DataBrew to use for the job.
         */
        public var jobSample: aws.sdk.kotlin.services.databrew.model.JobSample? = null

        /**
         * The log group name.
         */
        public var logGroupName: kotlin.String? = null

        /**
         * Represents the Amazon CloudWatch logging settings that DataBrew uses for the job runs.
         */
        public var logSubscription: aws.sdk.kotlin.services.databrew.model.LogSubscription? = null

        /**
         * Represents a list of output locations in which the specified job was configured to write its output.
         */
        public var outputs: List<aws.sdk.kotlin.services.databrew.model.Output>? = null

        /**
         * Configuration for profile jobs, so that it is used as part of the job run.
         */
        public var profileConfiguration: aws.sdk.kotlin.services.databrew.model.ProfileConfiguration? = null

        /**
         * Represents the name and version of a DataBrew recipe.
         */
        public var recipeReference: aws.sdk.kotlin.services.databrew.model.RecipeReference? = null

        /**
         * The unique identifier of the job run.
         */
        public var runId: kotlin.String? = null

        /**
         * The specific ARN of the user who started the job.
         */
        public var startedBy: kotlin.String? = null

        /**
         * The date and time when the job execution started.
         */
        public var startedOn: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The current state of the job run entity itself.
         */
        public var state: aws.sdk.kotlin.services.databrew.model.JobRunState? = null

        // Stays null when no validation configurations were set.
        public var validationConfigurations: List<aws.sdk.kotlin.services.databrew.model.ValidationConfiguration>? = null

        // Internal, but @PublishedApi lets public inline functions call it.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse) : this() {
            this.attempt = x.attempt
            this.completedOn = x.completedOn
            this.dataCatalogOutputs = x.dataCatalogOutputs
            this.databaseOutputs = x.databaseOutputs
            this.datasetName = x.datasetName
            this.errorMessage = x.errorMessage
            this.executionTime = x.executionTime
            this.jobName = x.jobName
            this.jobSample = x.jobSample
            this.logGroupName = x.logGroupName
            this.logSubscription = x.logSubscription
            this.outputs = x.outputs
            this.profileConfiguration = x.profileConfiguration
            this.recipeReference = x.recipeReference
            this.runId = x.runId
            this.startedBy = x.startedBy
            this.startedOn = x.startedOn
            this.state = x.state
            this.validationConfigurations = x.validationConfigurations
        }

        // Throws IllegalArgumentException when jobName is still null.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.databrew.model.DescribeJobRunResponse = DescribeJobRunResponse(this)

        // Replaces any earlier jobSample with one built from block; the old value is not merged.
        public fun jobSample(block: aws.sdk.kotlin.services.databrew.model.JobSample.Builder.() -> kotlin.Unit) {
            this.jobSample = awsSdkKotlinServicesDatabrewModelJobSampleDslBuilderRef.invoke(block)
        }

        // Replaces any earlier profileConfiguration with one built from block.
        public fun profileConfiguration(block: aws.sdk.kotlin.services.databrew.model.ProfileConfiguration.Builder.() -> kotlin.Unit) {
            this.profileConfiguration = awsSdkKotlinServicesDatabrewModelProfileConfigurationDslBuilderRef.invoke(block)
        }

        // Replaces any earlier recipeReference with one built from block.
        public fun recipeReference(block: aws.sdk.kotlin.services.databrew.model.RecipeReference.Builder.() -> kotlin.Unit) {
            this.recipeReference = awsSdkKotlinServicesDatabrewModelRecipeReferenceDslBuilderRef.invoke(block)
        }

        // Replaces a null jobName with an empty string so build() passes the required-field check.
        // Other fields are left as they are, and the same builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (jobName == null) jobName = ""
            return this
        }
    }
}
