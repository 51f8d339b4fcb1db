/*
 * Serves as the operation of a CoroutineContext fold over an emission context, checking each
 * element against the very object the collect context holds under the same key. Starting from 0,
 * each matching element adds one. For example, a dispatcher D and a job J that are both the
 * collect context's own objects give 0, then 1, then 2. A non-job mismatch returns Int.MIN_VALUE,
 * and later matches add only one each, so the result stays far below zero. A job mismatch throws
 * instead of returning.
 */
package wb

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Compares each element of an emission context with the element of the same key in the collect context.
 * Returns Int.MIN_VALUE when an element differs, otherwise the running count.
 */
internal class CollectContextCheck(@JvmField val collectContext: CoroutineContext) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        // A key absent from the collect context gives null, and a non-null element never matches
        // null, so for a non-job element that absence means a mismatch.
        val collectElement = collectContext[key]
        // Job elements are matched by identity: the climb from a scope coroutine to the job it runs
        // under needs kotlinx.coroutines internals (ScopeCoroutine, its parent handle).
        if (key === Job) {
            // Job key: the emitting job has to be the collecting job
            val collectJob = collectElement as Job?
            val emissionParentJob: Job = element as Job
            // The emitting job must be the collecting job itself; any other job, whatever its
            // relation to it, throws IllegalStateException rather than returning a count.
            if (emissionParentJob !== collectJob) {
                throw IllegalStateException(
                        "Flow invariant is violated:" +
                                "\n\t\tEmission from another coroutine is detected." +
                                "\n\t\tChild of $emissionParentJob, expected child of $collectJob." +
                                "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                                "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The job adds to the count only when the collect context has a job of its own.
            return if (collectJob == null) count else count + 1
        }

        // The element differs from the one in the collect context
        if (element !== collectElement) return Int.MIN_VALUE
        // Same element: count it
        return count + 1
    }
}
