package app.coroutines.android

internal class HandlerDisposeAction(
    private val dispatcher: HandlerContext,
    private val block: Runnable
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored. On any completion or cancellation, the pending block is removed from
     * the handler.
     */
    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(block)
    }
}
