// Stand-in for the runtime package aws.smithy.kotlin.runtime.operation: only the members this library calls.
package aws.smithy.kotlin.runtime.operation

/**
 * The context one operation runs in. The serializers and deserializers take it but read nothing
 * from it.
 */
public class ExecutionContext
