/*
 * Converts the HTTP response of a DescribeRecipe call into a DescribeRecipeResponse: a non-success
 * status goes to throwDescribeRecipeError, and otherwise the JSON body, if present, is read into a
 * builder that is then finalized.
 */
package aws.sdk.kotlin.services.databrew.serde

import aws.sdk.kotlin.services.databrew.model.DescribeRecipeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeRecipeOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRecipeResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRecipeResponse {
        // throwDescribeRecipeError returns Nothing, so execution continues past this line only for
        // a success status.
        if (!call.response.status.isSuccess()) throwDescribeRecipeError(context, call, payload)

        val builder = DescribeRecipeResponse.Builder()

        if (payload != null) {
            deserializeDescribeRecipeOperationBody(builder, payload)
        }

        // Runs even when payload is null, so an empty body still yields a built response.
        builder.correctErrors()
        return builder.build()
    }
}
