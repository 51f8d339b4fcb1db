package app.data.repository

import app.network.api.SimulatorApi
import com.valdano.simulator.data.network.template.AllTemplateResponse
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.data.network.template.ConfiguredTemplateResponse
import com.valdano.simulator.data.network.template.TemplateFlowResponse

/**
 * Each method returns the API result unchanged, with no mapping, caching or error handling here.
 */
class TemplateRepositoryImpl(
    private val api: SimulatorApi
) : TemplateRepository {
    override suspend fun configureTemplate(vpa: String, request: ConfigureTemplateRequest) {
        // The request body is forwarded as given; the VPA goes as a separate argument.
        api.configureTemplate(vpa, request)
    }

    override suspend fun getConfiguredTemplate(vpa: String): ConfiguredTemplateResponse {
        return api.getConfiguredTemplates(vpa)
    }

    override suspend fun getTemplateFlow(): TemplateFlowResponse {
        return api.getTemplateFlows()
    }

    override suspend fun getAllTemplates(vpa: String): AllTemplateResponse {
        return api.getAllTemplates(vpa)
    }
}
