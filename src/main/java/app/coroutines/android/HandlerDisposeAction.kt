/*
 * When invoked with any cause, even null, removes all pending posts of block from handler.
 */
package app.coroutines.android

import android.os.Handler

internal class HandlerDisposeAction(
    private val handler: Handler,
    private val block: Runnable
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        handler.removeCallbacks(block)
    }
}
