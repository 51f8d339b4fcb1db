package app.network.headers

import com.valdano.simulator.app.util.CommonUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor responsible to add headers at the network call level when they can't be defined at compile time
 * device id
 */
internal class CommonHeadersInterceptor(private val commonUtils: CommonUtils) : Interceptor {

    /**
     * The device id is read on every request, so a changed id applies to the next call.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newRequestBuilder = request.newBuilder()

        // addHeader appends, so an existing X-DEVICE-ID header is kept alongside this one.
        newRequestBuilder.addHeader("X-DEVICE-ID", commonUtils.getDeviceId())

        return chain.proceed(newRequestBuilder.build())
    }
}
