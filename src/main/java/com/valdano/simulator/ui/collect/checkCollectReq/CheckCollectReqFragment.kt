/*
 * Shows a loading dialog while a flow of pending collect requests is gathered on the IO
 * dispatcher. Once the flow emits a non-null list, it turns each entry into navigation arguments,
 * opens the collect requests screen with them and dismisses itself. The view model holds the
 * loading flag and message that the layout binds to. The fragment sets that flag true when the
 * view is created, and false when a list arrives or the fragment pauses. Collection and navigation
 * both wait for the started state, so nothing navigates while the fragment is stopped.
 */
package com.valdano.simulator.ui.collect.checkCollectReq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.valdano.simulator.R
import app.ui.binding.CheckCollectReqBinding
import com.valdano.simulator.ui.base.BaseDialogFragment
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import com.valdano.simulator.ui.collect.fetchCollectRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class CheckCollectReqFragment : BaseDialogFragment() {
    private val viewModel by viewModels<CheckCollectReqViewModel>()
    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: CheckCollectReqBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_collect_req, container, false)
        binding.viewModel = viewModel
        // Lets the bound LiveData values update the layout while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this
        // Writes a companion field, so the value is shared by every instance of the view model,
        // not only this fragment's.
        CheckCollectReqViewModel.maxRetries = 5
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag so the layout stops showing loading while the dialog is paused.
        viewModel.loading = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loading = true
        lifecycleScope.launch {
            // Suspends collection until the fragment is at least started, and pauses it again
            // whenever it drops below started.
            whenStarted {
                viewModel.fetchCollectRequests()
                    .flowOn(Dispatchers.IO)
                    .collect {
                        // Null emissions are skipped and loading stays set, so the dialog keeps
                        // waiting for a later value.
                        it?.let {
                            viewModel.loading = false
                            // pending requests found: show them in the collect requests screen
                            lifecycleScope.launch(Dispatchers.Main) {
                                whenStarted {
                                    Timber.i("opening collect req dialog")
                                    Timber.d("collectData = $it")
                                    val navigation = findNavController()
                                    // Builds one argument object per request, keeping the order of
                                    // the list.
                                    val collectReqArgs =
                                        Array(it.size) { index ->
                                            val paymentInfo = it[index]
                                            val amountString = paymentInfo.amount
                                            val payerName = paymentInfo.payer
                                            val formattedAmount = try {
                                                // The raw amount is divided by 100 and shown with
                                                // two decimals, so "12345" becomes 123.45; text that
                                                // does not parse as a number is logged and kept
                                                // unchanged.
                                                String.format("%.2f", amountString.toFloat() / 100)
                                            } catch (e: Exception) {
                                                Timber.e(e)
                                                amountString
                                            }
                                            // The payer name appears in this message and is also
                                            // passed as the login id.
                                            val message = "Message \nPayment of ₹ " +
                                                    "$formattedAmount to $payerName"
                                            // The screens after this one show the amount as
                                            // formatted here, in rupees.
                                            return@Array CollectReqInitArgs(
                                                amount = formattedAmount,
                                                merchantName = paymentInfo.merchantName,
                                                loginId = payerName,
                                                message = message,
                                                merchantId = paymentInfo.merchantId,
                                                transactionId = paymentInfo.referenceId,
                                                merchantTransactionId = paymentInfo.merchantTransactionId
                                            )
                                        }
                                    val bundle = bundleOf(
                                        Pair("paymentInfo", collectReqArgs)
                                    )
                                    navigation.navigate(
                                        R.id.action_checkCollectReqFragment_to_collectRequestsFragment,
                                        bundle
                                    )
                                    // Runs only after navigate returns, so the dialog closes once
                                    // the next screen has been requested.
                                    dismiss()
                                }
                            }
                        }
                    }
            }
        }
    }
}
