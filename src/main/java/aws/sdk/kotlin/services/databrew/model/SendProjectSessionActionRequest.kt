/*
 * Carries one SendProjectSessionAction call: the project name, the step to send, its position, a
 * preview flag, the client session id and a view frame. It is built from a DSL block, and every
 * field may stay null because the constructor checks none of them.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input of SendProjectSessionAction: one recipe step to try or apply in a project's session.
 */
public class SendProjectSessionActionRequest private constructor(builder: Builder) {
    public val clientSessionId: String? = builder.clientSessionId
    public val name: String? = builder.name
    /**
     * Nullable Boolean, so an unset flag stays distinct from false.
     */
    public val preview: Boolean? = builder.preview
    /**
     * A non-null step always holds an action, since RecipeStep requires one.
     */
    public val recipeStep: RecipeStep? = builder.recipeStep
    public val stepIndex: Int? = builder.stepIndex
    public val viewFrame: ViewFrame? = builder.viewFrame

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SendProjectSessionActionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var clientSessionId: String? = null
        public var name: String? = null
        public var preview: Boolean? = null
        public var recipeStep: RecipeStep? = null
        public var stepIndex: Int? = null
        public var viewFrame: ViewFrame? = null

        @PublishedApi
        internal constructor()

        /**
         * This builder has no correctErrors; build copies the fields as they are.
         */
        @PublishedApi
        internal fun build(): SendProjectSessionActionRequest = SendProjectSessionActionRequest(this)
    }
}
