/*
 * Holds the payment details shown on the payment info screen across view re-creation.
 */
package com.valdano.simulator.ui.collect.paymentInfo

import androidx.lifecycle.ViewModel
import app.data.repository.ObdaTecRepository
import com.valdano.simulator.app.util.CommonUtils
import payment.PaymentInfoData

class PaymentInfoViewModel(
    val obdaTecRepository: ObdaTecRepository,
    val commonUtils: CommonUtils
) : ViewModel() {

    /**
     * Filled by the fragment through setData.
     */
    @JvmField
    val paymentRequest = PaymentInfoData()
}
