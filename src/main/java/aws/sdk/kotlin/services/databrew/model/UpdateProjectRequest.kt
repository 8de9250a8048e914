/*
 * Holds the project name, role ARN and Sample for an UpdateProject call, all optional and read
 * from the Builder at build. Nothing checks that a name is present, so a request with a null name
 * still builds.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of UpdateProject: the new role and sample of a project.
 */
public class UpdateProjectRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val roleArn: String? = builder.roleArn
    public val sample: Sample? = builder.sample

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateProjectRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null
        public var roleArn: String? = null
        public var sample: Sample? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateProjectRequest = UpdateProjectRequest(this)
    }
}
