/*
 * Holds the repository, utilities and a LiveData state that the list fragment observes.
 */
package com.valdano.simulator.ui.template.templateList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.data.repository.TemplateRepository
import com.valdano.simulator.app.util.Resource
import com.valdano.simulator.app.util.CommonUtils

class TemplateListViewModel @Inject constructor(
    val templateRepository: TemplateRepository,
    val commonUtils: CommonUtils
) : ViewModel() {

    /**
     * Exposed as a plain field. Its data is typed Any, so readers must check whether it is list
     * data or a Boolean.
     */
    @JvmField
    val state: MutableLiveData<Resource<Any>> = MutableLiveData<Resource<Any>>()
}
