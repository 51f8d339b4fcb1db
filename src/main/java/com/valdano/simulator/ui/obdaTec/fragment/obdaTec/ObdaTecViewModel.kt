package com.valdano.simulator.ui.obdaTec.fragment.obdaTec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.repository.ObdaTecRepository
import intentdata.IntentData
import payment.PaymentInfoData
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.ObdaTecUIData

@HiltViewModel
class ObdaTecViewModel @Inject constructor(private val obdaTecRepository: ObdaTecRepository) :
    ViewModel() {

    /**
     * Only this class writes these; observers get the read-only LiveData views below.
     */
    private val mutableUiData = MutableLiveData<ObdaTecUIData?>()
    private val mutableMessage = MutableLiveData<String?>()
    val uiData: LiveData<ObdaTecUIData?> = mutableUiData
    val message: LiveData<String?> = mutableMessage

    /**
     * Starts as true, so the screen counts as loading until this is cleared.
     */
    private val mutableLoading = MutableLiveData(true)
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var intentData: IntentData
    val tracker = PaymentInfoData(null)
}
