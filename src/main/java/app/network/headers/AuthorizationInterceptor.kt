/*
 * Adds a bearer Authorization header to each request that passes through, picking one of two fixed
 * tokens depending on whether CommonUtils reports test mode when the request is made.
 */
package app.network.headers

import com.valdano.simulator.app.util.CommonUtils
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationInterceptor(private val commonUtils: CommonUtils) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authorizationToken = if (commonUtils.isTestMode()) {
            "YOUR_TEST_AUTHORIZATION_TOKEN"
        } else {
            "YOUR_AUTHORIZATION_TOKEN"
        }
        val request = chain.request()

        val newRequestBuilder = request.newBuilder()

        // addHeader appends rather than replaces, so an Authorization header already on the
        // request is kept next to this one.
        newRequestBuilder.addHeader("Authorization", "Bearer $authorizationToken")

        return chain.proceed(newRequestBuilder.build())
    }
}
