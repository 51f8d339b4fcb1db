/*
 * Runnable that resumes continuation with Unit on the current thread, skipping another dispatch
 * through dispatcher.
 */
package app.coroutines.android

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerDispatcher

internal class ResumeTask(
    val continuation: CancellableContinuation<Unit>,
    val dispatcher: HandlerDispatcher
) : Runnable {

    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
