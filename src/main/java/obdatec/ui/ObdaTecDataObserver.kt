/*
 * Reacts to each ObdaTecUIData emission for an ObdaTecFragment, acting as an (ObdaTecUIData) ->
 * Unit callback. It first feeds any bank account options to the fragment's adapter and binding,
 * then routes by payment type. OCP opens one-click payment with values read from the view model's
 * intent data, FF hands off to navigateToMpin, and other types set the expanded flag. Because the
 * list step runs first, a lone option is already the selected bank when navigation starts.
 */
package obdatec.ui

import androidx.navigation.fragment.NavHostFragment
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment.OneClickPaymentArgs
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecFragment
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.PaymentType
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.ObdaTecUIData

class ObdaTecDataObserver(
    private val fragment: ObdaTecFragment,
) : (ObdaTecUIData) -> Unit {
    override fun invoke(data: ObdaTecUIData) {
        // A null list skips this whole step. An empty list is still submitted, and it sets the
        // success flag to false.
        data.bankAccountOptions?.let { list ->
            if (list.size == 1) {
                AppLogger.instance.log("payment list size is 1, setting it as selected payment method")
                fragment.selectedBankName = list[0].bankName
            }
            AppLogger.instance.log("submitting list to adapter")
            // The adapter is nullable, so submission is silently skipped when the fragment has
            // none.
            fragment.adapter?.submitList(list)
            fragment.binding.setIsSuccess(list.isNotEmpty())
        }

        when (data.paymentType) {
            PaymentType.OCP -> {
                // Like navigateToMpin, moving on must not let the sheet's dismiss finish the activity.
                fragment.finishOnDismiss = false
                NavHostFragment.findNavController(
                    fragment
                ).navigate(
                    ActionObdaTecFragmentToOneClickPaymentFragment(
                        OneClickPaymentArgs(
                            amount = fragment.viewModel.intentData.getParam("am"),
                            merchantName = fragment.viewModel.intentData.getParam("pn"),
                            merchantId = fragment.viewModel.intentData.merchantId(),
                            merchantTransactionId = fragment.viewModel.intentData.getParam("tr"),
                            paymentUseCase = fragment.obdaTecFragmentArgs.let {
                                // A true isIntentFlow maps to UPI_INTENT and a false one to
                                // UPI_QR. ObdaTecFragmentArgs defaults the flag to true when the
                                // bundle lacks it.
                                if (it.isIntentFlow) PaymentUseCase.UPI_INTENT else PaymentUseCase.UPI_QR
                            }
                        )
                    )
                )
            }

            PaymentType.FF -> {
                fragment.navigateToMpin()
            }

            else -> {
                // Every other payment type keeps this screen and only sets the expanded state.
                fragment.binding.setIsExpanded(true)
            }
        }
    }
}
