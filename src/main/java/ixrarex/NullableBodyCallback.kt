/*
 * Bridges an asynchronous Retrofit callback to a suspended coroutine that expects a non-null body.
 * A transport failure resumes the continuation with the original throwable, a non-2xx status with
 * HttpException, and a 2xx status with its body.
 */
package ixrarex

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullableBodyCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response with no body, such as a 204, fails with KotlinNullPointerException
            // whose message names the declaring class and method taken from the request's
            // Invocation tag.
            if (body == null)
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " + call.request().tag(Invocation::class.java)!!
                            .method()
                            .run { "${declaringClass.name}.$name" } + " was null but response body type was declared as non-null"
                    )
                )
            else
                continuation.resume(body)
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
