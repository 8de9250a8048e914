/*
 * Holds the job name returned after a recipe job is updated, and is created only through its
 * Builder. The companion invoke and copy both run a lambda on a Builder and then call build, which
 * rejects a null name. correctErrors replaces a null name with an empty string so that a later
 * build passes that check.
 */
package aws.sdk.kotlin.services.databrew.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateRecipeJobResponse private constructor(builder: Builder) {
    /**
     * The name of the job that you updated.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    override fun toString(): String = buildString {
        append("UpdateRecipeJobResponse(")
        append("name=$name)")
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateRecipeJobResponse

        if (name != other.name) return false

        return true
    }

    /**
     * Seeds a Builder with this object's name, applies block and builds a new instance, leaving
     * this one unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateRecipeJobResponse = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateRecipeJobResponse = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateRecipeJobResponse) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): UpdateRecipeJobResponse = UpdateRecipeJobResponse(this)

        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            return this
        }
    }
}
