/*
 * Shows the payment result screen. It reads ResultInitArgs from its arguments, fills the status
 * layout with the merchant name and initial heading, hands the args to ResultViewModel, and
 * observes one of two LiveData streams chosen by the payment use case. finishWithResult then packs
 * a ConfirmPayment into a reply intent. For QR flows it returns to the home destination, and for
 * the others it finishes the activity with RESULT_OK. The view model's fragmentInitArgs is set
 * before observing, so it already holds the args when the observers attach.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valdano.simulator.R
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.app.util.CommonUtils
import app.ui.binding.StatusLayoutBinding
import app.upi.result.ExternalUpiPayResponse
import com.valdano.simulator.ui.base.BaseBottomSheetFragment as UpiBaseFragment
import dornebex.ConfirmPayment
import javax.inject.Inject
import timber.log.Timber

class ResultFragment : UpiBaseFragment() {

    lateinit var binding: StatusLayoutBinding
    @Inject
    lateinit var commonUtils: CommonUtils
    /**
     * Read by finishWithResult, so finishWithResult must not run before onCreateView has set this.
     */
    lateinit var initArgs: ResultInitArgs

    private val viewModel: ResultViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showsDialog = false
        dialog?.setCancelable(false)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_result, container, false
        )

        initArgs = ResultFragmentArgs.fromBundle(requireArguments()).resultInitArgs
        Timber.d("init args in result fragment = $initArgs")
        binding.lifecycleOwner = viewLifecycleOwner

        binding.clearStatus()
        binding.redirectTarget = initArgs.merchantName
        binding.headingMessage.text = initArgs.uiConfig.initialHeading
        viewModel.fragmentInitArgs = initArgs
        // UPDATE_MANDATE_STATE listens for mandate updates, and every other use case, including
        // the QR ones, listens for payment confirmation.
        if (initArgs.paymentUseCase == PaymentUseCase.UPDATE_MANDATE_STATE)
            viewModel.mandateUpdateLiveData.observe(
                viewLifecycleOwner,
                PaymentResponseHandler(this)
            )
        else
            viewModel.confirmPaymentLiveData.observe(
                viewLifecycleOwner,
                PaymentStatusHandler(this)
            )

        return binding.root
    }

    companion object {
        internal fun finishWithResult(
            fragment: ResultFragment,
            confirmPayment: ConfirmPayment?
        ) {
            val intent = Intent()
            // With a null confirmPayment the intent stays empty, yet in the non-QR branch it is
            // still returned with RESULT_OK.
            if (confirmPayment != null) {
                val res2 = ExternalUpiPayResponse(
                    status = confirmPayment.state,
                    transactionRef = fragment.initArgs.merchantTransactionId,
                    transactionId = confirmPayment.transactionId,
                    upiTransactionId = confirmPayment.upiTransactionId
                )
                val responseBundle = Bundle()
                val uri = Uri.Builder()
                    .appendQueryParameter("txnId", res2.transactionRef)
                    .appendQueryParameter("txnRef", res2.transactionId)
                    .appendQueryParameter("Status", res2.status)
                    .appendQueryParameter("responseCode", res2.getStatusCode())
                    .build()
                // The builder holds only query parameters, so its string starts with '?', and
                // substring(1) drops that character to leave the bare key=value list.
                responseBundle.putString("response", uri.toString().substring(1))
                intent.data = uri
                // The same values are also put in as separate extras, so the caller can read them
                // without parsing the response string.
                responseBundle.putBoolean("isExternalMerchant", res2.isExternalMerchant)
                responseBundle.putString("Status", res2.status)
                responseBundle.putString("txnRef", res2.transactionId)
                responseBundle.putString("bleTxId", res2.transactionRef)
                responseBundle.putString("txnId", res2.upiTransactionId)
                responseBundle.putString("responseCode", res2.getStatusCode())
                Timber.d("made bundle to return back to merchant : $responseBundle")
                intent.putExtras(responseBundle)
            }
            // QR flows stay inside the app. Popping back to homeFragment with inclusive false
            // keeps home on the stack, and the built intent goes unused.
            if (fragment.initArgs.paymentUseCase == PaymentUseCase.UPI_QR ||
                fragment.initArgs.paymentUseCase == PaymentUseCase.MANDATE_QR
            ) {
                Timber.d("Returning to home because of ${fragment.initArgs.paymentUseCase} flow")
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            } else {
                Timber.d("Closing app from result fragment")
                val activity = fragment.requireActivity()
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
