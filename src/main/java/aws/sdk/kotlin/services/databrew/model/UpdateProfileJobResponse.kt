/*
 * Returns from UpdateProfileJob just the job name, as an optional string read from the Builder
 * when build runs. The companion invoke first runs the caller's block on a new Builder.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of UpdateProfileJob: the name of the job that was updated.
 */
public class UpdateProfileJobResponse private constructor(builder: Builder) {
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateProfileJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateProfileJobResponse = UpdateProfileJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
