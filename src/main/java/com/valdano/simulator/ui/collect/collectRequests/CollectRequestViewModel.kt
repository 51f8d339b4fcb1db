package com.valdano.simulator.ui.collect.collectRequests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collect.CollectRequestAdapterItem
import app.data.repository.CollectPaymentRepository
import com.valdano.simulator.app.util.CommonUtils
import kotlinx.coroutines.launch

class CollectRequestViewModel(
    private val collectPaymentRepository: CollectPaymentRepository,
    val commonUtils: CommonUtils
) : ViewModel() {

    /**
     * Public and mutable so the fragment can seed it; requests exposes the same data read-only.
     */
    val mutableRequests = MutableLiveData<List<CollectRequestAdapterItem>>()
    val requests: LiveData<List<CollectRequestAdapterItem>>
        get() = mutableRequests

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String>
        get() = mutableMessage

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Nothing happens if the list is unset or no item has this id. The list itself is not changed
     * until the decline succeeds: then the card leaves it. Either outcome posts a message.
     */
    fun declineRequest(id: String) {
        requests.value?.firstOrNull { it.merchantTransactionId == id }
            ?.let { request ->
                viewModelScope.launch {
                    try {
                        collectPaymentRepository.declineRequest(request)
                        mutableRequests.value = requests.value?.minus(request)
                        mutableMessage.value = "Collect request declined"
                    } catch (e: Exception) {
                        mutableMessage.value = e.message
                    }
                }
            }
    }

}
