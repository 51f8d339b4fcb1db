/*
 * Renders each payment state onto the given result fragment. It is invoked as a function with a
 * nullable state and ignores null. For other states it either edits the fragment's binding
 * directly or passes two lines of text and a .json file name to showResult. Every amount shown is
 * the fragment's amount argument divided by 100.
 */
package app.payment.result

import android.view.View
import androidx.core.content.ContextCompat
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.result.PaymentFullPageResultFragment
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentStateObserver(private val fragment: PaymentFullPageResultFragment): (PaymentResultState?) -> Unit {

    override fun invoke(state: PaymentResultState?) {
        state?.let {
            when (state) {
                PaymentResultState.CONNECTING -> { }
                // STARTED only shows the do-not-close text and the processing message, without
                // calling showResult.
                PaymentResultState.STARTED -> { fragment.binding.doNotCloseText.visibility = View.VISIBLE
                    fragment.binding.confirmationText.text = fragment.resources.getString(R.string.processing_payment_of, formatAmount(fragment.initArgs.amount))}
                PaymentResultState.PENDING ->
                    fragment.showResult("Your payment of \u20B9 ${formatAmount(fragment.initArgs.amount)} is taking longer than usual.", "Please try after sometime", "confirmation_pending_loader.json")
                PaymentResultState.FAILED ->
                    fragment.showResult("Your payment of \u20B9 ${formatAmount(fragment.initArgs.amount)} has failed.", "Please try after sometime", "confirmation_error_loader.json")
                // SUCCESS recolours the page and message text first, and takes its second line
                // from the view model's status message.
                PaymentResultState.SUCCESS -> {
                    fragment.binding.root.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.successTextColor))
                    fragment.binding.confirmationText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    // Stamped when the state arrives, with month names in the device locale.
                    val timeFormatter = SimpleDateFormat("HH:mm 'on' dd MMM yyyy", Locale.getDefault())
                    val dateTime = timeFormatter.format(Date())
                    fragment.showResult("Paid \u20B9 ${formatAmount(fragment.initArgs.amount)} successfully at\n$dateTime", fragment.viewModel.statusMessage, "confirmation_success_loader.json")
                }
            }
        }
    }

    // Divides the amount by 100 and formats it with two decimals; keeps the given text if it can not be parsed
    private fun formatAmount(amount: String): String =
            try {
                // For example, "12345" becomes "123.45" and "5" becomes "0.05", with the separator
                // from the default locale.
                String.format("%.2f", amount.toFloat() / 100.0f)
            } catch (e: Exception) {
                Timber.e(e)
                amount
            }
}
