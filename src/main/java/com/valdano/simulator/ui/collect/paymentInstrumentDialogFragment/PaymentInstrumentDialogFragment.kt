/*
 * Lets the user pick a bank account to pay a collect request and shows the payment's outcome.
 * onCreateView binds the layout, builds the bank list adapter, reads CollectReqInitArgs and
 * subscribes to the view model's instruments and status; onViewCreated then hands those args to
 * the view model and starts loading the options. A bank tap records its code and enables the pay
 * button. A pay tap confirms through the repository and posts a status, and the status observer
 * turns that status into an alert whose dismissal returns home.
 */
package com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.PaymentInstrumentBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import kotlinx.coroutines.launch
import paymentoption.PaymentOptionAdapter
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.base.BaseDialogFragment

class PaymentInstrumentDialogFragment : BaseDialogFragment() {
    private lateinit var binding: PaymentInstrumentBinding
    private val viewModel: PaymentInstrumentDialogFragmentViewModel by viewModels()
    private lateinit var adapter: PaymentOptionAdapter
    private lateinit var initArgs: CollectReqInitArgs
    /**
     * Holds the bank code of the last tapped row; the pay handler sends it with the confirmation.
     */
    private var selectedItem: String = "TODO"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_payment_instrument_dialog,
                container,
                false
            )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Tapping a row stores its bank code and enables the pay button through the binding.
        adapter =
            PaymentOptionAdapter(
                onItemClicked = {
                    AppLogger.instance.log("clicked ${it.bankCode}")
                    selectedItem = it.bankCode
                    binding.setButtonEnabled(true)
                }
            )
        binding.upiRecyclerView.adapter = adapter
        // Read here rather than in onViewCreated because onViewCreated and the status observer
        // both rely on initArgs already being set.
        initArgs = PaymentInstrumentDialogFragmentArgs.fromBundle(requireArguments()).paymentInfo
        binding.args = initArgs

        // Each new list replaces the adapter's contents.
        viewModel.instruments.observe(viewLifecycleOwner) { amountInfos ->
            adapter.submitList(amountInfos)
        }
        // title and htmlMessage are assigned in both handled branches before use; the else branch
        // returns first.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            lateinit var title: String
            lateinit var htmlMessage: String
            AppLogger.instance.log("payment status: $status")
            // Only the two results posted by the pay handler produce a dialog; any other value is
            // ignored.
            when (status) {
                AppConstants.PAYMENT_OK -> {
                    title = "Payment Successful"
                    htmlMessage =
                        """Your payment is successful: <br> Amount:${initArgs.amount} <br><b>Thank you for the Payment!</b>"""
                }

                AppConstants.PAYMENT_FAILED -> {
                    title = "Payment Failed"
                    htmlMessage =
                        "Payment has failed:<br><br>Amount:${initArgs.amount} <br>No amount has been deducted from your account!"
                }

                else -> return@observe
            }

            // Because the dialog is not cancelable, it can only be left through OK. Its dismissal
            // navigates home.
            AlertDialog
                .Builder(requireContext())
                .setTitle(title)
                .setMessage(Html.fromHtml(htmlMessage, FROM_HTML_MODE_LEGACY))
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    AppLogger.instance.log("redirecting to home screen after payment")
                }
                .setOnDismissListener {
                    AppLogger.instance.log("redirecting to home screen after payment")
                    findNavController()
                        .navigate(PaymentInstrumentDialogFragmentDirections.actionGlobalHomeFragment())
                }
                .show()
        }
        binding.payButton.setOnClickListener {
            AppLogger.instance.log("confirming payment by selecting : $selectedItem")
            // Runs in the view model's scope, so the confirmation is not cancelled with the
            // fragment's view; the result comes back through status.
            viewModel.viewModelScope.launch {
                try {
                    val status = viewModel.collectPaymentRepository.confirmPayment(viewModel.initArgs.loginId, viewModel.initArgs,selectedItem)
                    // Anything other than PAYMENT_OK counts as a failure, for example an
                    // unexpected status string from the repository.
                    when (status) {
                        AppConstants.PAYMENT_OK -> {
                            viewModel.mutableStatus.postValue(AppConstants.PAYMENT_OK)
                        }

                        else -> {
                            viewModel.mutableStatus.postValue(AppConstants.PAYMENT_FAILED)
                        }
                    }
                } catch (e: Exception) {
                    // So is a call that fails, e.g. offline or refused by the backend.
                    viewModel.mutableStatus.postValue(AppConstants.PAYMENT_FAILED)
                }
            }
        }
        // Leaves without paying by going straight to the home destination.
        binding.closeButton.setOnClickListener {
            findNavController()
                .navigate(PaymentInstrumentDialogFragmentDirections.actionGlobalHomeFragment())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // Must run before loadPaymentInstruments, which reads initArgs and converts amount to
            // a Float for each row; a non-numeric amount makes that load fail and end with no
            // options.
            val args = this@PaymentInstrumentDialogFragment.initArgs
            initArgs = args
            amount = args.amount
        }

        // loadPaymentInstruments launches its own IO coroutine, so this returns at once and the
        // list arrives later through instruments.
        viewModel.viewModelScope.launch {
           viewModel.loadPaymentInstruments()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
