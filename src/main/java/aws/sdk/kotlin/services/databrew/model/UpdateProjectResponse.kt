/*
 * Reports the project name and its last modification time as a smithy runtime Instant, both
 * nullable and read from the Builder when build runs. correctErrors leaves the builder unchanged
 * because neither member is required.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Output of UpdateProject.
 */
public class UpdateProjectResponse private constructor(builder: Builder) {
    public val lastModifiedDate: Instant? = builder.lastModifiedDate
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateProjectResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var lastModifiedDate: Instant? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateProjectResponse = UpdateProjectResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
