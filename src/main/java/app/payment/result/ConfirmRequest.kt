/*
 * Runs the full-page payment confirmation as a staged result flow. It posts CONNECTING, waits,
 * posts STARTED, waits again, then confirms the collect request and maps the returned state onto
 * the result. Observers of mutableResult see each stage in order, and statusMessage is set only on
 * success.
 */
package app.payment.result

import com.valdano.simulator.ui.collect.result.PaymentFullPageResultViewModel
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * Must be called from a coroutine. Cancellation while the request runs is rethrown, which leaves
 * the result at STARTED.
 */
suspend fun PaymentFullPageResultViewModel.confirmRequest(transactionId : String, merchantId: String) {
    Timber.i("confirming full page payment")
    mutableResult.value = PaymentResultState.CONNECTING
    // The fixed waits let the connecting and processing screens show before the request is sent.
    commonUtils.delayFor(2L)
    mutableResult.value = PaymentResultState.STARTED
    commonUtils.delayFor(2L)
    try {
        val result = collectPaymentRepository.confirmCollectRequest(transactionId, merchantId)
        // Any other state leaves the result at STARTED.
        when (result.state) {
            "FAILED" -> {
                mutableResult.value = PaymentResultState.FAILED
            }
            "PENDING" -> {
                mutableResult.value = PaymentResultState.PENDING
            }
            "SUCCESS" -> {
                // A missing transaction id gives an empty status message.
                statusMessage = result.transactionId ?: ""
                mutableResult.value = PaymentResultState.SUCCESS
            }
        }
    } catch (e: CancellationException) {
        // A cancelled caller is no failed payment: the cancellation is passed on.
        throw e
    } catch (e: Exception) {
        // Any other exception from the request is shown as a failed payment.
        mutableResult.value = PaymentResultState.FAILED
    }

}
