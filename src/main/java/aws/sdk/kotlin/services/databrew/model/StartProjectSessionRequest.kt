/*
 * Carries the input of StartProjectSession, the project name and an assumeControl flag, built once
 * from a DSL block into read-only fields.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of StartProjectSession: the project to open a session on.
 */
public class StartProjectSessionRequest private constructor(builder: Builder) {
    /**
     * Nullable Boolean: an unset flag stays null rather than false.
     */
    public val assumeControl: Boolean? = builder.assumeControl
    public val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartProjectSessionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var assumeControl: Boolean? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies both fields without checks; this builder has no correctErrors.
         */
        @PublishedApi
        internal fun build(): StartProjectSessionRequest = StartProjectSessionRequest(this)
    }
}
