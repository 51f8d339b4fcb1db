/*
 * Loads the active mandate list for this device on a coroutine tied to the view model and
 * publishes it as LiveData. Any failure is swallowed and shows up as a null list.
 */
package com.valdano.simulator.ui.mandate.fragment.mandateList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dornebex.MandateListItem as MandateItem
import app.data.repository.MandateRepository
import com.valdano.simulator.app.util.CommonUtils

class MandateListViewModel(
    private val mandateRepository: MandateRepository,
    private val commonUtils: CommonUtils
) : ViewModel() {
    /**
     * Written only from fetchMandates, while observers see just the read-only view below.
     */
    private val mutableSubscriptions = MutableLiveData<List<MandateItem>>()
    val subscriptions: LiveData<List<MandateItem>> = mutableSubscriptions

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun fetchMandates() {
        viewModelScope.launch {
            val subscriptions = runCatching {
                // The device id from CommonUtils is the only key passed to the repository.
                mandateRepository.getActiveMandateList(commonUtils.getDeviceId())
            }.getOrNull()
            // A failed call is published as null, which the fragment handles like an empty list.
            mutableSubscriptions.value = subscriptions
        }
    }
}
