package app.data.repository

import com.valdano.simulator.data.network.template.AllTemplateResponse
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.data.network.template.ConfiguredTemplateResponse
import com.valdano.simulator.data.network.template.TemplateFlowResponse

/**
 * Every call except the flow list is keyed by the payer VPA.
 */
interface TemplateRepository {

    suspend fun configureTemplate(vpa: String, request: ConfigureTemplateRequest)

    suspend fun getConfiguredTemplate(vpa: String): ConfiguredTemplateResponse

    /**
     * The only template call not scoped to a VPA.
     */
    suspend fun getTemplateFlow(): TemplateFlowResponse

    suspend fun getAllTemplates(vpa: String): AllTemplateResponse

}
