/*
 * Loads the templates for one flow key into the view model's state. The state first becomes
 * loading, then becomes success with the flow name and templates, or becomes error if any
 * exception is thrown.
 */
package app.ui.templatelist

import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.util.Resource
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel

internal suspend fun TemplateListViewModel.getAllTemplates(flowKey: String) {
    state.value = Resource.loading()
    commonUtils.prepare()
    AppLogger.info("Get All Template List")
    try {
        val response = templateRepository.getAllTemplates(flowKey)
        // The response is a map keyed by flow key; when it has no entry for flowKey, this block
        // leaves the state unchanged.
        response[flowKey]?.let {
            state.value = Resource.success(
                ListTemplateScreenData(
                    flowName = it.flowName,
                    templates = it.templates
                )
            )
        }
        AppLogger.info("All Template List Fetched")
    } catch (e: Exception) {
        AppLogger.error(e)
        state.value = Resource.error()
    }
}
