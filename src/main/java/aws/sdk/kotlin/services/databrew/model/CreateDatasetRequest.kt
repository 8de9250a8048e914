/*
 * Carries the CreateDataset input as six nullable members read from the builder; build checks none
 * of them, so an unset name or input stays null in the request handed to the serializer.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of CreateDataset: a new dataset and where its data comes from.
 */
public class CreateDatasetRequest private constructor(builder: Builder) {
    public val format: InputFormat? = builder.format
    public val formatOptions: FormatOptions? = builder.formatOptions
    public val input: Input? = builder.input
    public val name: String? = builder.name
    public val pathOptions: PathOptions? = builder.pathOptions
    public val tags: Map<String, String>? = builder.tags

    companion object {
        /**
         * The example sets only name and input, which leaves format, formatOptions, pathOptions
         * and tags null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateDatasetRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var format: InputFormat? = null
        public var formatOptions: FormatOptions? = null
        public var input: Input? = null
        public var name: String? = null
        public var pathOptions: PathOptions? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateDatasetRequest = CreateDatasetRequest(this)
    }
}
