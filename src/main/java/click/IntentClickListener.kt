/*
 * Builds MPIN arguments from the mandate screen's view model when its action is tapped, then
 * navigates to the MPIN screen with them. Bank, amount and merchant name come from the intent
 * holder's live values. Merchant id and transaction id come from the parsed intent data.
 */
package click

import android.view.View
import androidx.navigation.fragment.findNavController
import app.mandate.ActionMandateIntentFragmentToMpinFragment
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.ui.mandate.intent.MandateIntentFragment
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs

/**
 * The mandate screen's action: MPIN for the resolved mandate, as an intent or a scanned QR.
 */
class IntentClickListener(private val fragment: MandateIntentFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val holder = viewModel.intentHolder
        // Live values that are still unset become empty strings. isIntentFlow picks
        // MANDATE_INTENT, and anything else picks MANDATE_QR.
        val args = MpinInitArgs(
            bankName = holder.instrumentName.value.orEmpty(),
            amount = holder.amount.value.orEmpty(),
            merchantName = holder.merchantName.value.orEmpty(),
            merchantId = viewModel.intentData.merchantId(),
            merchantTransactionId = viewModel.intentData.getParam("tr"),
            paymentUseCase = if (fragment.intentArgs.isIntentFlow) PaymentUseCase.MANDATE_INTENT else PaymentUseCase.MANDATE_QR
        )
        fragment.findNavController().navigate(ActionMandateIntentFragmentToMpinFragment(args))
    }
}
