/*
 * Keeps the payment confirmation state for the result fragment. The repository and utility helper
 * come in through the constructor, and the fragment observes result, the read-only view of
 * mutableResult.
 */
package com.valdano.simulator.ui.collect.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.CollectPaymentRepository
import app.payment.result.PaymentResultState
import com.valdano.simulator.app.util.CommonUtils

class PaymentFullPageResultViewModel(
    val collectPaymentRepository: CollectPaymentRepository,
    val commonUtils: CommonUtils
) : ViewModel() {

    /**
     * Starts out empty until something assigns it.
     */
    var statusMessage: String = ""

    /**
     * Set by confirmRequest; observers get the read-only result.
     */
    val mutableResult = MutableLiveData<PaymentResultState>()
    val result: LiveData<PaymentResultState> = mutableResult

}
