package com.valdano.simulator.ui.mandate.intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.model.IntentData
import kotlinx.coroutines.launch
import app.mandate.MandateIntentScreenData
import app.mandate.resolveIntentFlow
import app.data.repository.MandateRepository
import com.valdano.simulator.app.util.CommonUtils

class MandateIntentViewModel(
    internal val mandateRepository: MandateRepository,
    internal val commonUtils: CommonUtils
) : ViewModel() {
    /**
     * This is only assigned inside setIntentProcessor, and each call replaces it. Its mid and tr
     * are the mandate that MPIN sets up.
     */
    internal lateinit var intentData: IntentData
    @JvmField
    val intentHolder = MandateIntentScreenData()
    internal val mutableIntentUrl = MutableLiveData<String>()

    val intentUrl: LiveData<String> = mutableIntentUrl

    // Emits true while the instrument name is missing or blank
    @JvmField
    val nonBlankUrl: LiveData<Boolean> =
        intentHolder.instrumentName.map { address -> address.isNullOrBlank() }

    /**
     * Resolution runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun setIntentProcessor(intent: String) {
        viewModelScope.launch {
            // On failure the error message goes to intentUrl as the failure signal. On success
            // intentHolder is populated and intentUrl stays silent.
            resolveIntentFlow(intent)
        }
    }
}
