/*
 * Holds the state that the check-collect-requests dialog binds to: a loading flag mirrored into
 * LiveData and a status message initialised from a string resource.
 */
package com.valdano.simulator.ui.collect.checkCollectReq

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdano.simulator.R
import app.data.repository.CollectPaymentRepository
import com.valdano.simulator.app.prefs.SharedPrefProvider
import com.valdano.simulator.app.util.CommonUtils

class CheckCollectReqViewModel(
    val collectPaymentRepository: CollectPaymentRepository,
    val commonUtils: CommonUtils,
    val prefProvider: SharedPrefProvider,
    private val application: Application,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Kept in the companion, so a single value is shared by all instances; the fragment
         * rewrites it each time its view is created.
         */
        var maxRetries = 5
    }

    /**
     * Each change is posted to loadingState, which the layout shows; posting allows any thread.
     */
    var loading: Boolean = true
        set(value) { field = value; mutableLoading.postValue(value) }
    /**
     * Starts true to match loading, so the layout shows loading before any value is set.
     */
    val mutableLoading = MutableLiveData<Boolean>(true)
    @JvmField
    val loadingState: LiveData<Boolean> = mutableLoading
    val mutableMessage = MutableLiveData<String>(application.getString(R.string.checking_collect_requests))
    @JvmField
    val messageState: LiveData<String> = mutableMessage

}
