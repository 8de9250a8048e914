/*
 * Holds the result of SendProjectSessionAction: an action id, the project name and a result
 * string, copied from a DSL-filled Builder into read-only fields.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Output of SendProjectSessionAction: the action's id and, for a preview, its result.
 */
public class SendProjectSessionActionResponse private constructor(builder: Builder) {
    /**
     * Nullable Int: null means no id was given.
     */
    public val actionId: Int? = builder.actionId
    public val name: String? = builder.name
    public val result: String? = builder.result

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SendProjectSessionActionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var actionId: Int? = null
        public var name: String? = null
        public var result: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SendProjectSessionActionResponse = SendProjectSessionActionResponse(this)

        /**
         * All members are optional, so it returns this unchanged.
         */
        internal fun correctErrors(): Builder = this
    }
}
