package com.valdano.simulator.ui.obdaTec.fragment.obdaTec

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.valdano.simulator.R
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import paymentoption.PaymentOptionAdapter
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs
import app.ui.binding.ObdaTecBinding
import obdatec.ui.ActionObdaTecFragmentToMpinFragment
import com.valdano.simulator.ui.base.BaseBottomSheetFragment as BaseObdaTecFragment
import obdatec.ui.InvalidIntentAlertHandler
import obdatec.ui.resolveIntent
import obdatec.ui.ObdaTecDataObserver
import obdatec.ui.ObdaTecFragmentArgs

@AndroidEntryPoint
class ObdaTecFragment : BaseObdaTecFragment() {

    val viewModel by viewModels<ObdaTecViewModel>()
    lateinit var binding: ObdaTecBinding
    var adapter: PaymentOptionAdapter? = null
    lateinit var obdaTecFragmentArgs: ObdaTecFragmentArgs
    /**
     * Null until a bank row is tapped, and after that it holds the last tapped bank's name.
     */
    var selectedBankName: String? = null

    /**
     * Cleared in navigateToMpin and before the one-click hop, so a dismiss caused by moving on
     * leaves the activity running. Any other dismiss finishes it.
     */
    var finishOnDismiss = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upi_intent, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        obdaTecFragmentArgs = ObdaTecFragmentArgs.fromBundle(requireArguments())

        val intentUrl = obdaTecFragmentArgs.intentUrl
        AppLogger.log("intent url arg = $intentUrl")
        adapter = PaymentOptionAdapter {
            val bankName = it.bankName
            AppLogger.log("clicked $bankName")
            selectedBankName = bankName
        }
        binding.upiAppList.adapter = adapter
        viewModel.uiData.observe(viewLifecycleOwner, ObdaTecDataObserver(this))
        viewModel.message.observe(viewLifecycleOwner, InvalidIntentAlertHandler(this))
        binding.actionButton.setOnClickListener { navigateToMpin() }
        // Runs in viewModelScope rather than the view lifecycle, and is launched again every time
        // the view is created.
        viewModel.viewModelScope.launch { viewModel.resolveIntent(intentUrl) }
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // Set again each time the sheet starts, so that after returning from the MPIN screen a
        // plain dismiss finishes the activity again.
        finishOnDismiss = true
        // Taps outside the sheet no longer dismiss it
        dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A rotation or other configuration change dismisses the sheet only to show it again.
        if (requireActivity().isChangingConfigurations) finishOnDismiss = false
        if (finishOnDismiss) {
            // Result code 0 is the same value as Activity.RESULT_CANCELED.
            requireActivity().let { activity ->
                activity.setResult(DEFAULT_RESULT_CODE)
                activity.finish()
            }
        }
        super.onDismiss(dialog)
    }

    fun navigateToMpin() {
        finishOnDismiss = false
        AppLogger.log("navigating to mpin screen")
        val navController = findNavController()
        // If no bank was tapped, bankName is an empty string. intentData must already be
        // assigned, or the lateinit reads throw.
        val args = MpinInitArgs(
            bankName = selectedBankName.orEmpty(),
            amount = viewModel.intentData.getParam("am"),
            merchantName = viewModel.intentData.getParam("pn"),
            merchantId = viewModel.intentData.merchantId(),
            merchantTransactionId = viewModel.intentData.getParam("tr"),
            paymentUseCase = if (obdaTecFragmentArgs.isIntentFlow) {
                PaymentUseCase.UPI_INTENT
            } else {
                PaymentUseCase.UPI_QR
            }
        )
        navController.navigate(
            ActionObdaTecFragmentToMpinFragment(args)
        )
    }

    companion object {
        internal const val DEFAULT_RESULT_CODE = 0
    }

}
