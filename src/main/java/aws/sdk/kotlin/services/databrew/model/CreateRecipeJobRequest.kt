/*
 * Carries the inputs of a CreateRecipeJob call. Callers set Builder properties inside the block
 * passed to the companion's invoke, and build reads each builder property once into a read-only
 * property of the same name, so reassigning a builder property later does not change a built
 * request. Every member is nullable and none is checked here, so an unset value simply stays null.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of CreateRecipeJob: a job that applies a recipe to a dataset or project.
 */
public class CreateRecipeJobRequest private constructor(builder: Builder) {
    /**
     * The list is kept as the same reference the builder held, not copied, so a mutable list
     * handed to the builder and changed later shows through here; the other list and the tags map
     * work the same way.
     */
    public val dataCatalogOutputs: List<DataCatalogOutput>? = builder.dataCatalogOutputs
    public val databaseOutputs: List<DatabaseOutput>? = builder.databaseOutputs
    public val datasetName: String? = builder.datasetName
    public val encryptionKeyArn: String? = builder.encryptionKeyArn
    public val encryptionMode: EncryptionMode? = builder.encryptionMode
    public val logSubscription: LogSubscription? = builder.logSubscription
    public val maxCapacity: Int? = builder.maxCapacity
    public val maxRetries: Int? = builder.maxRetries
    public val name: String? = builder.name
    public val outputs: List<Output>? = builder.outputs
    public val projectName: String? = builder.projectName
    public val recipeReference: RecipeReference? = builder.recipeReference
    public val roleArn: String? = builder.roleArn
    public val tags: Map<String, String>? = builder.tags
    public val timeout: Int? = builder.timeout

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateRecipeJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var dataCatalogOutputs: List<DataCatalogOutput>? = null
        public var databaseOutputs: List<DatabaseOutput>? = null
        public var datasetName: String? = null
        public var encryptionKeyArn: String? = null
        public var encryptionMode: EncryptionMode? = null
        public var logSubscription: LogSubscription? = null
        public var maxCapacity: Int? = null
        public var maxRetries: Int? = null
        public var name: String? = null
        public var outputs: List<Output>? = null
        public var projectName: String? = null
        public var recipeReference: RecipeReference? = null
        public var roleArn: String? = null
        public var tags: Map<String, String>? = null
        public var timeout: Int? = null

        @PublishedApi
        internal constructor()

        /**
         * Published so that the public inline invoke, which is inlined into callers' code, may
         * call this internal build; unlike the response builders, this one has no correctErrors
         * step.
         */
        @PublishedApi
        internal fun build(): CreateRecipeJobRequest = CreateRecipeJobRequest(this)
    }
}
