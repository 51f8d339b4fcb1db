/*
 * Waits until the result fragment is at least started, pauses, then pops the back stack up to and
 * including the mandate detail destination.
 */
package app.upi.result

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment

suspend fun ResultFragment.MandateStateObserverCoroutine() {
    // Pauses via commonUtils.delayFor(3) before the navigation call for mandateDetailFragment.
    lifecycle.whenStarted {
        commonUtils.delayFor(3L)
        findNavController()
            .popBackStack(R.id.mandateDetailFragment, true)
    }
}
