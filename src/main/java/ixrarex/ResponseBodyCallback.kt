/*
 * Resumes a coroutine with a Retrofit response body that may be null, which is why the
 * continuation is typed Any?.
 */
package ixrarex

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseBodyCallback(private val continuation: CancellableContinuation<Any?>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Non-2xx statuses become HttpException, from which callers can still read the status code
        // and error body.
        if (response.isSuccessful) continuation.resume(response.body())
        else continuation.resumeWithException(HttpException(response))
    }
}
