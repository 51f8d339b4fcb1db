/*
 * Declares the Retrofit service the app uses for simulator templates, merchant consent, intent
 * resolution, payment confirmation, collect requests and mandates. Retrofit builds the
 * implementation, fills each {name} placeholder from the matching @Path argument, and serializes
 * @Body objects as request bodies. Every call is a suspend function, so it must run inside a
 * coroutine, and methods declared without a return type give the caller no result.
 */
package app.network.api

import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import com.valdano.simulator.data.network.collectRequest.decline.DeclineCollectRequest
import com.valdano.simulator.data.network.confirmPayment.ConfirmPaymentRequest
import com.valdano.simulator.data.network.confirmPayment.ConfirmPaymentResponse
import com.valdano.simulator.data.network.mandate.list.MandateListResponse
import com.valdano.simulator.data.network.mandate.resolve.MandateResolveIntentRequest
import com.valdano.simulator.data.network.mandate.resolve.MandateResolveIntentResponse
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateRequest
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import com.valdano.simulator.data.network.template.AllTemplateResponse
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.data.network.template.ConfiguredTemplateResponse
import com.valdano.simulator.data.network.template.TemplateFlowResponse
import com.valdano.simulator.data.network.obdaTec.ResolveIntentRequest
import com.valdano.simulator.data.network.obdaTec.ResolveIntentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SimulatorApi {

    /**
     * Saves a template configuration for one merchant; nothing is read back here, so callers that
     * need the stored result call getConfiguredTemplates afterwards.
     */
    @POST("simulations/{merchantId}/templates")
    suspend fun configureTemplate(
        @Path("merchantId") merchantId: String,
        @Body request: ConfigureTemplateRequest
    )

    @GET("simulations/{merchantId}/templates")
    suspend fun getConfiguredTemplates(
        @Path("merchantId") merchantId: String
    ): ConfiguredTemplateResponse

    @GET("simulations/flows")
    suspend fun getTemplateFlows(): TemplateFlowResponse

    @GET("simulations/detailedTemplates")
    suspend fun getAllTemplates(
        @Query("flowKey") flowKey: String
    ): AllTemplateResponse

    @POST("payments/v2/sdk/{merchantId}/consent/grant")
    suspend fun grantConsent(
        @Path("merchantId") merchantId: String
    )

    /**
     * Shares its path with resolveMandateIntent; the two differ only in the request and response
     * types used for the same endpoint.
     */
    @POST("app/v1/intent/resolve")
    suspend fun resolveIntent(@Body request: ResolveIntentRequest): ResolveIntentResponse

    @POST("app/v1/payment/confirm")
    suspend fun confirmPayment(@Body request: ConfirmPaymentRequest): ConfirmPaymentResponse

    /**
     * Retrofit URL-encodes the vpa value by default before putting it into the path, so characters
     * such as '@' do not break the URL.
     */
    @GET("app/v1/vpa/{vpa}/collect/request")
    suspend fun getCollectRequests(@Path("vpa") vpa: String): AllCollectRequestResponse

    @POST("app/v1/vpa/{vpa}/collect/decline")
    suspend fun declineCollectRequest(
        @Path("vpa") vpa: String,
        @Body request: DeclineCollectRequest
    )

    @POST("app/v1/mandates/state/change")
    suspend fun updateMandateState(
        @Body request : MandateStateUpdateRequest
    ) : MandateStateUpdateResponse

    /**
     * Same endpoint as resolveIntent, but parsed into the mandate-specific response type.
     */
    @POST("app/v1/intent/resolve")
    suspend fun resolveMandateIntent(
        @Body request: MandateResolveIntentRequest
    ): MandateResolveIntentResponse

    @GET("app/v1/mandates/{deviceId}")
    suspend fun getMandates(
        @Path("deviceId") deviceId: String
    ): MandateListResponse
}
