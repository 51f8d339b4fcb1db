/*
 * Completion handler that cancels its Retrofit call however the coroutine finished.
 */
package ixrarex

import kotlinx.coroutines.CompletionHandler
import retrofit2.Call

class CallCancelHandlerAlt(
    @JvmField val call: Call<*>
) : CompletionHandler {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
