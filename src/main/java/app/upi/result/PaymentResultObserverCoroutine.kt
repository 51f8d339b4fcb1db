/*
 * After the fragment reaches started and the pause passes, passes the payment result's data, which
 * may be null, to finishWithResult with this fragment.
 */
package app.upi.result

import androidx.lifecycle.whenStarted
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment
import com.valdano.simulator.app.util.Resource
import dornebex.ConfirmPayment

suspend fun ResultFragment.PaymentResultObserverCoroutine(resource: Resource<ConfirmPayment?>) {
    // Pauses via commonUtils.delayFor(3) before finishing with the Resource's data.
    lifecycle.whenStarted {
        commonUtils.delayFor(3L)
        ResultFragment.finishWithResult(this@PaymentResultObserverCoroutine, resource.data)
    }
}
