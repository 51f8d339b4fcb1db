package com.valdano.simulator.ui.mandate.intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.model.IntentData
import kotlinx.coroutines.launch
import app.mandate.MandateIntentScreenData
import app.data.repository.MandateRepository
import com.valdano.simulator.app.util.CommonUtils

class MandateIntentViewModel(
    private val mandateRepository: MandateRepository,
    private val commonUtils: CommonUtils
) : ViewModel() {
    /**
     * This is only assigned inside setIntentProcessor, and each call replaces it.
     */
    private lateinit var intentProcessor: IntentData
    val intentHolder = MandateIntentScreenData(null)
    private val mutableIntentUrl = MutableLiveData<String>()

    val intentUrl: LiveData<String> = mutableIntentUrl

    // Emits true while the instrument name is missing or blank
    val nonBlankUrl: LiveData<Boolean> =
        intentHolder.instrumentName.map { address -> address.isNullOrBlank() }

    /**
     * Resolution runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun setIntentProcessor(intent: String) {
        viewModelScope.launch {
            intentProcessor = IntentData(commonUtils, intent)
            // On Error the raw intent string goes to intentUrl as the failure signal. On Success
            // intentHolder gets its scopes from mandateData and intentUrl stays silent.
            when (intentProcessor.resolveIntent()) {
                is IntentData.IntentResult.Error -> mutableIntentUrl.value = intent
                is IntentData.IntentResult.Success -> {
                    intentHolder.apply {
                        resolveScopes(intentProcessor.mandateData)
                    }
                }
            }
        }
    }
}
