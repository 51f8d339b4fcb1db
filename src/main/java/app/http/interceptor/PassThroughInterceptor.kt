package app.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor which doesn't make any changes
 */
internal class PassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
