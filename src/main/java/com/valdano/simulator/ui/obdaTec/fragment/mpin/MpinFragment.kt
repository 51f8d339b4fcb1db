/*
 * Shows the MPIN entry screen for a payment and moves to a result screen once entry is done.
 * onCreateView reads MpinInitArgs from the fragment arguments, binds them to the layout and
 * registers the fragment as the layout's callback, so the three ResultActionListener methods are
 * driven from the layout. onPaymentStarted picks the next destination and its arguments from the
 * payment use case. The other two callbacks edit the text of pinInput directly.
 */
package com.valdano.simulator.ui.obdaTec.fragment.mpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.mpin.hilt.InjectableFragment
import app.mpin.hilt.ResultActionListener
import app.ui.binding.MpinScreenBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.result.PaymentFullPageInitArgs
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultInitArgs
import com.valdano.simulator.app.util.AppLogger
import app.mpin.hilt.ActionMpinFragmentToPaymentFullPageResultFragment
import app.mpin.hilt.ActionMpinFragmentToResultFragment

class MpinFragment : InjectableFragment(), ResultActionListener {

    lateinit var binding: MpinScreenBinding
    /**
     * Set in onCreateView; the callbacks read it, so they must not run before the view is created.
     */
    lateinit var mpinInitArgs: MpinInitArgs;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mpin, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.callback = this
        // fromBundle throws IllegalArgumentException if the paymentInfo argument is missing or
        // null, so the screen cannot open without it.
        mpinInitArgs = MpinFragmentArgs.fromBundle(requireArguments()).paymentInfo
        binding.args = mpinInitArgs
        return binding.root
    }

    override fun onPaymentStarted() {
        AppLogger.logger.log("done clicked")

        // Intent, QR, mandate and mandate-state use cases hide this screen's root view and
        // navigate to ResultFragment with headings suited to the flow. COLLECT navigates to the
        // full-page result and keeps the view visible. Any other use case leaves the screen as it
        // is.
        when (mpinInitArgs.paymentUseCase) {
            PaymentUseCase.UPI_INTENT, PaymentUseCase.UPI_QR -> {
                AppLogger.logger.log("result will be opened in bottomsheet dialog for upi intent")
                binding.root.visibility = View.GONE
                val action = ActionMpinFragmentToResultFragment(
                    ResultInitArgs(
                        merchantName = mpinInitArgs.merchantName,
                        merchantId = mpinInitArgs.merchantId,
                        merchantTransactionId = mpinInitArgs.merchantTransactionId,
                        paymentUseCase = mpinInitArgs.paymentUseCase,
                        uiConfig = ResultInitArgs.UiConfig(
                            initialHeading = "Connecting Securely",
                            pendingHeading = "Pending",
                            successHeading = "Transaction successful",
                            failureHeading = "Failed to process your transaction.",
                        )
                    )
                )
                findNavController().navigate(action)
            }

            PaymentUseCase.COLLECT -> {
                AppLogger.logger.log("result will be opened in full page")
                val action = ActionMpinFragmentToPaymentFullPageResultFragment(
                    PaymentFullPageInitArgs(
                        amount = mpinInitArgs.amount,
                        merchantId = mpinInitArgs.merchantId,
                        merchantTransactionId = mpinInitArgs.merchantTransactionId
                    )
                )

                findNavController().navigate(action)
            }

            // Mandate flows add a pendingMessage that the UPI flows leave unset.
            PaymentUseCase.MANDATE_INTENT, PaymentUseCase.MANDATE_QR -> {
                AppLogger.logger.log("result will be opened in bottomsheet dialog for mandate intent")
                binding.root.visibility = View.GONE
                val action = ActionMpinFragmentToResultFragment(
                    ResultInitArgs(
                        merchantName = mpinInitArgs.merchantName,
                        merchantId = mpinInitArgs.merchantId,
                        merchantTransactionId = mpinInitArgs.merchantTransactionId,
                        paymentUseCase = mpinInitArgs.paymentUseCase,
                        uiConfig = ResultInitArgs.UiConfig(
                            initialHeading = "Connecting Securely",
                            pendingHeading = "Setting up subscription",
                            pendingMessage = "Your bank is taking longer than usual to complete this payment. Your money is safe, and your payment should be completed within 30 minutes",
                            successHeading = "Successfully set up Subscription",
                            failureHeading = "Failed to set Subscription",
                        )
                    )
                )
                findNavController().navigate(action)
            }

            PaymentUseCase.UPDATE_MANDATE_STATE -> {
                AppLogger.logger.log("result will be opened in bottomsheet dialog for mandate intent")
                binding.root.visibility = View.GONE
                val action = ActionMpinFragmentToResultFragment(
                    ResultInitArgs(
                        merchantName = mpinInitArgs.merchantName,
                        merchantId = mpinInitArgs.merchantId,
                        mandateNewState = mpinInitArgs.updatedMandateState,
                        merchantTransactionId = mpinInitArgs.merchantTransactionId,
                        paymentUseCase = mpinInitArgs.paymentUseCase,
                        uiConfig = ResultInitArgs.UiConfig(
                            initialHeading = "Connecting Securely",
                            pendingHeading = "Your request is in progress",
                            successHeading = "Subscription ${when (mpinInitArgs.updatedMandateState) {
                                "PAUSED" -> "paused"
                                "REVOKED" -> "revoked"
                                else -> "activated"
                            }} successfully",
                            failureHeading = "Unable to process your subscription request",
                        )
                    )
                )
                findNavController().navigate(action)
            }

            else -> {}
        }
    }

    /**
     * Removes the last character of pinInput, so "12." becomes "12"; an empty field is left
     * unchanged.
     */
    override fun onPaymentCancelled() {
        AppLogger.logger.log("clicked clear")
        val pin = binding.pinInput.text.toString()
        if (pin.isNotEmpty()) {
            binding.pinInput.text = pin.substring(0, pin.length - 1)
        }
    }

    /**
     * Appends one "." to pinInput on each call, so two calls on an empty field give "..".
     */
    override fun onRetry() {
        AppLogger.logger.log("clicked number")
        binding.pinInput.text = binding.pinInput.text.toString() + "."
    }
}
