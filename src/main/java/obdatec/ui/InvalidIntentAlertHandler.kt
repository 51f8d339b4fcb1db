/*
 * Shows the global alert screen when an intent cannot be handled, acting as a (String?) -> Unit
 * callback bound to one ObdaTecFragment.
 */
package obdatec.ui

import app.inject.ActionGlobalAlertFragment
import androidx.navigation.fragment.NavHostFragment
import com.valdano.simulator.R
import com.valdano.simulator.ui.alert.model.AlertInitArgs
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecFragment

class InvalidIntentAlertHandler(
    private val fragment: ObdaTecFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // The alert text always comes from the invalid_intent_url_2 resource, whatever message is
        // passed in.
        NavHostFragment.findNavController(fragment).navigate(
            ActionGlobalAlertFragment(
                AlertInitArgs(
                    message = fragment.getString(R.string.invalid_intent_url_2)
                )
            )
        )
    }
}
