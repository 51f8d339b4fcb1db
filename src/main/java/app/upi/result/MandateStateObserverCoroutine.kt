package app.upi.result

import androidx.lifecycle.i0_2
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment

suspend fun ResultFragment.MandateStateObserverCoroutine() {
    // Pauses via commonUtils.delay(3) before the navigation call for mandateDetailFragment.
    i0_2.a(lifecycle) {
        commonUtils.delay(3.toLong())
        m6.a_2.s(this@MandateStateObserverCoroutine)
            .p(R.id.mandateDetailFragment, true)
    }
}
