/*
 * Sends every mandate action straight to MPIN entry. Implementers supply only navigateToMpin, and
 * handleAction passes its arguments on unchanged.
 */
package app.mandate

import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailArgs

/**
 * The mandate detail's actions: the binding hands each chosen state to handleAction, which the
 * screen answers by asking for MPIN.
 */
interface MandateActionHandler {

    fun navigateToMpin(mandateDetailArgs: MandateDetailArgs, result: String)

    fun handleAction(mandateDetailArgs: MandateDetailArgs, result: String) =
        navigateToMpin(mandateDetailArgs, result)
}
