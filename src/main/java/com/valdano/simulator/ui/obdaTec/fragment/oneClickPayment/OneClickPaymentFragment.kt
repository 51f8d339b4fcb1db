/*
 * Shows the one-click payment sheet: it reads its arguments from the fragment bundle, binds them
 * to the layout and, after three seconds, moves on to the result screen with a fixed set of
 * headings. The binding's callback is this fragment, so the layout can call navigateToResult,
 * which ends the activity with RESULT_CANCELED instead.
 */
package com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultInitArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.binding.OneClickPaymentBinding
import app.nav.results.ActionOneClickPaymentFragmentToResultFragment
import app.nav.results.ResultNavigator
import timber.log.Timber

class OneClickPaymentFragment : BottomSheetDialogFragment(), ResultNavigator {

    private lateinit var binding: OneClickPaymentBinding
    /**
     * Set in onViewCreated, and reading it before then throws because it is lateinit.
     */
    private lateinit var oneClickPaymentArgs: OneClickPaymentArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With dialog display turned off, the sheet's view is placed like a plain fragment view.
        showsDialog = false
        dialog?.setCancelable(false)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_one_click_payment, container, false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read here, after onCreateView has created binding, because binding.args
        // needs binding to exist.
        oneClickPaymentArgs =
            OneClickPaymentFragmentArgs.fromBundle(requireArguments()).oneClickPaymentArgs
        binding.args = oneClickPaymentArgs

        // Launched in the view lifecycle scope, so the delayed navigation is cancelled if the view
        // is destroyed within the 3000 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            // The result screen gets the merchant fields and the use case, but not the amount,
            // plus the heading it shows for each state.
            findNavController().navigate(
                ActionOneClickPaymentFragmentToResultFragment(
                    ResultInitArgs(
                        merchantName = oneClickPaymentArgs.merchantName,
                        merchantId = oneClickPaymentArgs.merchantId,
                        merchantTransactionId = oneClickPaymentArgs.merchantTransactionId,
                        paymentUseCase = oneClickPaymentArgs.paymentUseCase,
                        uiConfig = ResultInitArgs.UiConfig(
                            initialHeading = "Connecting Securely",
                            pendingHeading = "Pending",
                            successHeading = "Transaction successful",
                            failureHeading = "Failed to process your transaction."
                        )
                    )
                )
            )
        }
    }

    /**
     * Ends the hosting activity with RESULT_CANCELED and no data intent, so the caller sees the
     * payment as cancelled.
     */
    override fun navigateToResult() {
        Timber.d("cancel payment clicked")
        val activity: Activity? = requireActivity()
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }
}
