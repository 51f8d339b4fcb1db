/*
 * Navigation from the payment instrument dialog back to home.
 */
package com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdano.simulator.R

object PaymentInstrumentDialogFragmentDirections {
    /**
     * A global action with no arguments, so it works from any destination in its graph.
     */
    fun actionGlobalHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_homeFragment)
}
