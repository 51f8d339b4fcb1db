/*
 * Delegates each TemplateRepository call straight to SimulatorApi and returns the network response
 * types unchanged. It does no mapping, caching or logging, so any API error reaches the caller as
 * is.
 */
package app.data.repository

import app.network.api.SimulatorApi
import com.valdano.simulator.data.network.template.AllTemplateResponse
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.data.network.template.ConfiguredTemplateResponse
import com.valdano.simulator.data.network.template.TemplateFlowResponse

class TemplateRepositoryImpl(
    private val api: SimulatorApi
) : TemplateRepository {
    override suspend fun configureTemplate(merchantId: String, request: ConfigureTemplateRequest) {
        // The request body is forwarded as given; the merchant id goes as a separate argument.
        api.configureTemplate(merchantId, request)
    }

    /**
     * The API method is the plural getConfiguredTemplates, and its response is passed straight
     * back.
     */
    override suspend fun getConfiguredTemplate(merchantId: String): ConfiguredTemplateResponse {
        return api.getConfiguredTemplates(merchantId)
    }

    override suspend fun getTemplateFlows(): TemplateFlowResponse {
        return api.getTemplateFlows()
    }

    /**
     * flowKey is forwarded unchecked, so an empty key reaches the API as given.
     */
    override suspend fun getAllTemplates(flowKey: String): AllTemplateResponse {
        return api.getAllTemplates(flowKey)
    }
}
