package app.data.repository

import com.valdano.simulator.data.network.template.AllTemplateResponse
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.data.network.template.ConfiguredTemplateResponse
import com.valdano.simulator.data.network.template.TemplateFlowResponse

/**
 * Every call except the flow list is keyed by the merchant id or the flow key.
 */
interface TemplateRepository {

    suspend fun configureTemplate(merchantId: String, request: ConfigureTemplateRequest)

    suspend fun getConfiguredTemplate(merchantId: String): ConfiguredTemplateResponse

    /**
     * The only template call not scoped to a merchant or a flow.
     */
    suspend fun getTemplateFlows(): TemplateFlowResponse

    suspend fun getAllTemplates(flowKey: String): AllTemplateResponse

}
