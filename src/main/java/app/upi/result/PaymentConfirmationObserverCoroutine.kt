package app.upi.result

import androidx.lifecycle.i0_2
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment
import common.Resource
import dornebex.ConfirmPayment

suspend fun ResultFragment.PaymentConfirmationObserverCoroutine(confirmationEvents: Resource<ConfirmPayment>) {
    // Pauses via commonUtils.delay(3) before finishing with the Resource's data.
    i0_2.a(lifecycle) {
        commonUtils.delay(3.toLong())
        finishWithResult(confirmationEvents.data)
    }
}
