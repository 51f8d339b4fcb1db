/*
 * Extension flow on CheckCollectReqViewModel that uses its repository and commonUtils and updates
 * its loading flag and message.
 */
package com.valdano.simulator.ui.collect

import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Polls the open collect requests up to maxRetries times, a second apart. A poll that finds none,
 * or fails, emits null; the first non-empty list is emitted and ends the flow. When every poll
 * comes back empty, loading stops and the message says so.
 */
fun CheckCollectReqViewModel.fetchCollectRequests(): Flow<AllCollectRequestResponse?> = flow {
    // With maxRetries 3 and every poll empty, the flow emits null three times, with about two
    // seconds of waiting in total.
    repeat(CheckCollectReqViewModel.maxRetries) { attempt ->
        if (attempt > 0) commonUtils.delayFor(1L)
        val requests = try {
            collectPaymentRepository.getCollectRequests()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        if (!requests.isNullOrEmpty()) {
            emit(requests)
            // Returning from the flow here skips the loading and message updates below.
            return@flow
        }
        emit(null)
    }
    loading = false
    // postValue lets this line run off the main thread.
    mutableMessage.postValue("No collect requests found")
}
