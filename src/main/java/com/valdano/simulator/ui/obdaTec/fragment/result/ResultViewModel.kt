/*
 * Runs the two backend calls behind the result screen, payment confirmation and mandate state
 * update, each exposed as a LiveData that emits loading, then success or error. Both blocks read
 * fragmentInitArgs, so it must be assigned before either LiveData gets an active observer, since a
 * liveData block starts only then.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valdano.simulator.app.util.CommonUtils
import app.data.repository.MandateRepository
import app.data.repository.ObdaTecRepository
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.util.Resource

class ResultViewModel(
    private val obdaTecRepository: ObdaTecRepository,
    private val commonUtils: CommonUtils,
    private val mandateRepository: MandateRepository,
) : ViewModel() {

    lateinit var fragmentInitArgs: ResultInitArgs

    /**
     * If observers are gone for 5 seconds the block is cancelled, and a later observer restarts it
     * from the top, repeating the pauses and the call.
     */
    val confirmPaymentLiveData = liveData(
        context = viewModelScope.coroutineContext,
        timeoutInMs = 5_000,
    ) {
        // No value is emitted during this first pause, so an observer sees nothing until loading
        // arrives.
        commonUtils.delayFor(2)
        emit(Resource.loading())
        commonUtils.delayFor(3)
        try {
            val response = obdaTecRepository.confirmPayment(
                merchantId = fragmentInitArgs.merchantId,
                transactionId = fragmentInitArgs.merchantTransactionId,
            )
            emit(Resource.success(response))
        } catch (e: Exception) {
            AppLogger.logError(e)
            emit(Resource.error(e.message))
        }
    }

    val mandateUpdateLiveData = liveData(
        context = viewModelScope.coroutineContext,
        timeoutInMs = 5_000,
    ) {
        try {
            // With no new state the block ends without emitting, so observers get nothing, not
            // even loading.
            val newState = fragmentInitArgs.mandateNewState ?: return@liveData
            commonUtils.delayFor(2)
            emit(Resource.loading())
            commonUtils.delayFor(3)
            val response = mandateRepository.updateMandateState(
                merchantId = fragmentInitArgs.merchantId,
                transactionId = fragmentInitArgs.merchantTransactionId,
                newState = newState,
            )
            // A change the backend did not apply (PENDING, FAILED) takes the error path.
            if (response.state == MandateStateUpdateResponse.MandateRevokeState.SUCCESS) emit(Resource.success(true))
            else emit(Resource.error("mandate state change ${response.state}"))
        } catch (e: Exception) {
            AppLogger.logError(e)
            // e.message can be null, so the error may carry no text.
            emit(Resource.error(e.message))
        }
    }

}
