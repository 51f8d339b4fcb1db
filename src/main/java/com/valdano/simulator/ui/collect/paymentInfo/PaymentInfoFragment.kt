/*
 * Shows a collect request's merchant and amount details and forwards the request to the payment
 * instrument screen. onCreateView inflates the data-bound layout and attaches
 * PaymentInfoViewModel. onViewCreated then unpacks CollectReqInitArgs from the fragment arguments,
 * copies four of its fields into the view model's paymentRequest and wires the proceed button,
 * which passes the same args object on unchanged.
 */
package com.valdano.simulator.ui.collect.paymentInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.mpin.hilt.InjectableFragment as BaseNavFragment
import app.collect.nav.ActionPaymentInfoToPaymentInstrumentArgs
import app.ui.binding.PaymentInfoBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import com.valdano.simulator.app.util.AppLogger

class PaymentInfoFragment : BaseNavFragment(){
    private lateinit var binding: PaymentInfoBinding
    private val viewModel: PaymentInfoViewModel by viewModels()
    private lateinit var args: CollectReqInitArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_payment_info, container, false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException if the arguments lack a non-null paymentInfo; the field
        // must be set here before the click listener below reads it.
        args = PaymentInfoFragmentArgs.fromBundle(requireArguments()).paymentInfo
        val paymentInfo = args
        AppLogger.instance.log("init payment info screen data")
        viewModel.paymentRequest.setData(
            paymentInfo.merchantName,
            paymentInfo.amount,
            paymentInfo.merchantId,
            paymentInfo.message
        )
        binding.proceedButton.setOnClickListener {
            val action =
                ActionPaymentInfoToPaymentInstrumentArgs(
                    args
                )
            findNavController().navigate(action)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
