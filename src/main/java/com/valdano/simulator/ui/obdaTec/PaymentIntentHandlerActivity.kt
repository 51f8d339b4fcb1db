/*
 * Chooses which screen a deep-link launch opens and hands it the link. The activity inflates the
 * main navigation graph and matches the decoded intent URL against scheme-and-action prefixes
 * built from string resources. It sets the matching fragment as the graph's start destination,
 * stores the raw URL as a graph argument default, and only then installs the graph. If no prefix
 * matches, it shows a toast, reports RESULT_CANCELED and finishes without setting a graph.
 */
package com.valdano.simulator.ui.obdaTec

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.valdano.simulator.R
import com.valdano.simulator.ui.base.BaseActivity
import com.valdano.simulator.app.util.AppLogger

class PaymentIntentHandlerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_intent_handler)

        // Get NavController
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = hostFragment.navController
        // The graph is inflated on its own so its start destination and arguments can be changed
        // before setGraph, which navigates to the start destination once installed.
        val navGraph = navController.navInflater.inflate(R.navigation.main_navigation)

        // Pick the start destination from the scheme and action of the intent URL
        val decodedIntentUrl = Uri.decode(intent.dataString)
        // Branches are tested top to bottom and the first matching prefix wins; because startsWith
        // is used, anything after the prefix is allowed. Pay and mandate reach the same fragment
        // under either scheme, while link-instruments matches only under the ppesim_support
        // scheme.
        val destination = when {
            decodedIntentUrl.startsWith(
                "${getString(R.string.ppesim_support)}://${getString(R.string.pay_support)}"
            ) -> R.id.obdaTecFragment

            decodedIntentUrl.startsWith(
                "${getString(R.string.upi_support)}://${getString(R.string.pay_support)}"
            ) -> R.id.obdaTecFragment

            decodedIntentUrl.startsWith(
                "${getString(R.string.ppesim_support)}://${getString(R.string.mandate_support)}"
            ) -> R.id.mandateIntentFragment

            decodedIntentUrl.startsWith(
                "${getString(R.string.upi_support)}://${getString(R.string.mandate_support)}"
            ) -> R.id.mandateIntentFragment

            decodedIntentUrl.startsWith(
                "${getString(R.string.ppesim_support)}://${getString(R.string.link_instruments_support)}"
            ) -> R.id.linkInstrumentsIntentFragment

            else -> null // Unknown action → exit
        }

        if (destination != null) {
            navGraph.setStartDestination(destination)
            AppLogger.logger.log("start destination set as ${navGraph.startDestination}")

            // The URL as received becomes the graph's "intentUrl" default, so the start fragment gets
            // it without any bundle passed to setGraph.
            val defaultValue: NavArgument = NavArgument.Builder()
                .setDefaultValue(intent.dataString).build()
            navGraph.addArgument("intentUrl", defaultValue)

            navController.setGraph(navGraph, null)
        } else {
            // Unknown action → exit
            Toast.makeText(
                this,
                getString(R.string.invalid_intent_url, decodedIntentUrl),
                Toast.LENGTH_LONG
            ).show()
            // The caller receives RESULT_CANCELED with no result data.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
