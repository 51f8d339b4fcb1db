package app.coroutines.android

import kotlinx.coroutines.CancellableContinuation

internal class ResumeTask(
    val continuation: CancellableContinuation<Unit>,
    val dispatcher: HandlerContext
) : Runnable {

    /**
     * Resumes in place rather than dispatching again through dispatcher.
     */
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
