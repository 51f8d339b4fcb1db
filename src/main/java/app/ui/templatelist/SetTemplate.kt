/*
 * Applies a template to a merchant through the template repository. It reports loading, success or
 * error on the view model's state.
 */
package app.ui.templatelist

import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.util.Resource
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel

/**
 * Configures templateId for merchantId, then sets state to success with true.
 */
internal suspend fun TemplateListViewModel.setTemplate(merchantId: String, templateId: String) {
    // Loading is posted first, so observers see it before prepare and the request run.
    state.value = Resource.loading()
    commonUtils.prepare()
    AppLogger.info("Set Template")
    try {
        templateRepository.configureTemplate(merchantId, ConfigureTemplateRequest(templateId))
        AppLogger.info("Set Template Done")
        // prepare runs again only after a successful call. A failure goes straight to the catch
        // block.
        commonUtils.prepare()
        state.value = Resource.success(true)
    } catch (e: Exception) {
        AppLogger.error(e)
        // The error carries no message; the exception reaches only the log.
        state.value = Resource.error()
    }
}
