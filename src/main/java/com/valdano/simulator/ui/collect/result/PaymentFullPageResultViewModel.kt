package com.valdano.simulator.ui.collect.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.CollectPaymentRepository
import app.payment.result.PaymentResultState
import utils.CommonUtils

class PaymentFullPageResultViewModel(
    private val collectPaymentRepository: CollectPaymentRepository,
    private val commonUtils: CommonUtils
) : ViewModel() {

    var statusMessage: String = ""

    /**
     * Only this class can set states; observers get the read-only result.
     */
    private val mutableResult = MutableLiveData<PaymentResultState>()
    val result: LiveData<PaymentResultState> = mutableResult

}
