package wb

import kotlinx.coroutines.internal.o_2
import tb.u0_2
import kotlin.coroutines.CoroutineContext

/**
 * Compares each element of an emission context with the element of the same key in the collect context.
 * Returns Int.MIN_VALUE when an element differs, otherwise the running count.
 */
internal class k_2(@JvmField val q: i_2<*>) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = q.t[key]
        // Job elements are matched by ancestry, not identity, because operators may emit from
        // scope coroutines nested under the collecting job.
        if (key === u0_2.b_2.p) {
            // Job key: the emitting job, followed up through scope coroutines, has to be the collecting job
            val collectJob = collectElement as u0_2?
            var emissionParentJob: u0_2? = element as u0_2
            while (emissionParentJob != null) {
                // Climbing stops at the collecting job or at the first job that is not a scope
                // coroutine.
                if (emissionParentJob === collectJob || emissionParentJob !is o_2<*>) break
                emissionParentJob = emissionParentJob.Q()?.parent
            }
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
