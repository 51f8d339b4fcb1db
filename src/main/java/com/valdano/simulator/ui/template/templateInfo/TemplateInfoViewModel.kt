/*
 * Loads template flows and a merchant's configured templates from the repository into two LiveData
 * values. A mediator joins them into adapter items once both are present. The loading flag is
 * raised when the flow load starts and cleared only when that join happens, or by the fragment
 * after a failure.
 */
package com.valdano.simulator.ui.template.templateInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valdano.simulator.data.network.template.Template
import com.valdano.simulator.data.network.template.TemplateFlow
import app.ui.currenttemplate.CurrentTemplateAdapterItem
import app.data.repository.TemplateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TemplateInfoViewModel @Inject constructor(
    private val templateRepository: TemplateRepository
) : ViewModel() {

    val templatesByKey = MutableLiveData<Map<String, Template>>()
    val templateFlows = MutableLiveData<List<TemplateFlow>>()
    val isLoading = MutableLiveData(false)
    /**
     * A read-only view for binding. Writers, the fragment included, go through isLoading.
     */
    val loading: LiveData<Boolean> get() = isLoading

    val templateItems = MediatorLiveData<List<CurrentTemplateAdapterItem>>().apply {
        addSource(templatesByKey) { map -> combineTemplates(this@TemplateInfoViewModel, map, templateFlows.value) }
        addSource(templateFlows) { list -> combineTemplates(this@TemplateInfoViewModel, templatesByKey.value, list) }
    }

    suspend fun loadTemplateFlows() {
        isLoading.value = true
        // viewModelScope runs on the main dispatcher, so setting value after the suspend call is
        // allowed.
        templateFlows.value = templateRepository.getTemplateFlows()
    }

    suspend fun loadAllTemplates(merchantId: String) {
        templatesByKey.value = templateRepository.getConfiguredTemplate(merchantId)
    }

    companion object {
        private fun combineTemplates(
            viewModel: TemplateInfoViewModel,
            map: Map<String, Template>?,
            list: List<TemplateFlow>?
        ) {
            // Nothing is emitted until both sources hold values. For example, if three flows
            // arrive first, no items appear and loading stays true. Once a map with two templates
            // arrives, three items are emitted, one with a null template.
            if (list != null && map != null) {
                // Items follow the flow list's order. Templates whose key matches no flow are
                // dropped.
                viewModel.templateItems.value = list.map { flow ->
                    CurrentTemplateAdapterItem(flow, map[flow.flowKey])
                }
                viewModel.isLoading.value = false
            }
        }
    }
}
