/*
 * Holds one optional flag for JSON reading, set in the companion invoke block and copied by build.
 * When left unset it reads as null, which is distinct from false.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a JSON input is read.
 */
public class JsonOptions private constructor(builder: Builder) {
    public val multiLine: Boolean? = builder.multiLine

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JsonOptions = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var multiLine: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): JsonOptions = JsonOptions(this)

        internal fun correctErrors(): Builder = this
    }
}
