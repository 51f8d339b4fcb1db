package com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import app.data.repository.ObdaTecRepository
import com.valdano.simulator.app.util.CommonUtils
import app.data.repository.CollectPaymentRepository
import obdatec.adapter.AmountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the option list and the payment status for the dialog. amount and initArgs are lateinit
 * and are set by the fragment before they are used.
 */
class PaymentInstrumentDialogFragmentViewModel(
    val obdaTecRepository: ObdaTecRepository,
    val collectPaymentRepository: CollectPaymentRepository,
    val commonUtils: CommonUtils
) : ViewModel() {
    lateinit var amount: String
    lateinit var initArgs: CollectReqInitArgs

    private val mutableInstruments: MutableLiveData<List<AmountInfo>> = MutableLiveData<List<AmountInfo>>()
    val instruments: LiveData<List<AmountInfo>> = mutableInstruments

    /**
     * This is public so the fragment can post confirmPayment results; observers read status.
     */
    val mutableStatus: MutableLiveData<String> =
        MutableLiveData<String>()
    val status: LiveData<String> = mutableStatus

    /**
     * Starts as true and is cleared once the list has been loaded or its load has failed.
     */
    @JvmField
    val isBusy = MutableLiveData<Boolean>(true)

    suspend fun loadPaymentInstruments() {
        // The repository call runs on IO; the values are set back on Main because setValue is only
        // allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Each bank of an ACCOUNT option becomes a row; the amount is in rupees.
                val ists = collectPaymentRepository.getPaymentInstruments(initArgs.merchantId, initArgs.merchantTransactionId)
                    .filter { it.type == "ACCOUNT" }
                    .flatMap { option -> option.options.map { AmountInfo(amount.toFloat(), it.bankCode, it.bankName, "https://img.cdn.example/images/banks/64/64/${it.bankCode}.png") } }
                withContext(Dispatchers.Main) {
                    mutableInstruments.value = ists
                    isBusy.value = false
                }
            } catch (e: Exception) {
                // A failed call, e.g. offline, ends the busy state with no option to pick.
                isBusy.postValue(false)
            }
        }
    }
}
