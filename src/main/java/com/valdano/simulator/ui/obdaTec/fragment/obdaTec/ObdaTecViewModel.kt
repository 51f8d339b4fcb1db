/*
 * Holds the state the payment bottom sheet binds to: UI data, an optional alert message and a
 * loading flag, each exposed through a read-only view, plus the parsed intent data. The fragment
 * launches resolveIntent, observes uiData and message, and reads intentData when it moves to the
 * MPIN screen.
 */
package com.valdano.simulator.ui.obdaTec.fragment.obdaTec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.repository.ObdaTecRepository
import app.data.model.IntentData
import payment.PaymentInfoData
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.ObdaTecUIData

@HiltViewModel
class ObdaTecViewModel @Inject constructor(internal val obdaTecRepository: ObdaTecRepository) :
    ViewModel() {

    /**
     * Only this class and its resolveIntent extension write these; observers get the read-only
     * LiveData views below.
     */
    internal val mutableUiData = MutableLiveData<ObdaTecUIData>()
    internal val mutableMessage = MutableLiveData<String?>()
    val uiData: LiveData<ObdaTecUIData> = mutableUiData
    val message: LiveData<String?> = mutableMessage

    /**
     * Starts as true, while the other two hold null until first set.
     */
    internal val mutableLoading = MutableLiveData(true)
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading
    lateinit var intentData: IntentData
    @JvmField
    val tracker = PaymentInfoData()
}
