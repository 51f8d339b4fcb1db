/*
 * Turns an intent URL into a merchant id, saves that id in preferences, then sends a notification
 * for it on the IO dispatcher. The loading and result LiveData report progress and outcome to the
 * bound layout and the observing fragment. Loading is set synchronously on the calling thread,
 * while the final values are posted from the coroutine.
 */
package com.valdano.simulator.ui.linkInstruments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.IntentData
import kotlinx.coroutines.launch
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.prefs.SharedPrefProvider
import app.data.repository.NotificationRepository
import kotlinx.coroutines.Dispatchers
import com.valdano.simulator.app.util.CommonUtils

class LinkInstrumentsIntentViewModel(
    private val linkIntentRepository: NotificationRepository,
    private val sharedPrefProvider: SharedPrefProvider,
    private val commonUtils: CommonUtils
) : ViewModel() {

   private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData(false)
    val result: LiveData<Boolean> = mutableResult

    @JvmField
    val smsIconUrl = "https://static.example/images/app-icons-ia-1/profile/assets/64/64/outline_sms.png"

    fun linkInstrument(intentUrl: String){
        // setValue only works on the main thread, so this method must be called from there, as the
        // fragment's click handler does.
        mutableLoading.value = true
        AppLogger.instance.log("extracting data from intent url")
        val intentData = IntentData(intentUrl)
        val merchantId = intentData.merchantId()
        AppLogger.instance.log( "Decoded merchant Id: $merchantId")
        // The id is saved before the network call, so it stays stored even if that call fails.
        sharedPrefProvider.saveMerchantId(merchantId)
        viewModelScope.launch(Dispatchers.IO) {
            // Consent for the merchant is granted on the backend; a failed call leaves the result
            // false.
            val granted = runCatching { linkIntentRepository.sendNotification(merchantId) }
                .onFailure { AppLogger.instance.logException(it) }.isSuccess
            // postValue is used so the update is valid on the IO thread. Loading is cleared before
            // the result is set.
            mutableLoading.postValue(false)
            // Each call launches its own coroutine, so repeated taps can post several results.
            mutableResult.postValue(granted)
        }
    }
}
