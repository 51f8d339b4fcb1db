/*
 * Shows one mandate's details through data binding and moves to the MPIN screen when
 * navigateToMpin is called. onCreateView reads the MandateDetailArgs from the fragment arguments,
 * which must hold a "mandateDetail" entry or fromBundle throws. It binds both those args and the
 * fragment itself, so the layout can reach navigateToMpin. That method packs the mandate's bank
 * name, amount, merchant and transaction ids and the given result string into MpinInitArgs, tagged
 * with UPDATE_MANDATE_STATE, and navigates through NavigateToMpinAction.
 */
package com.valdano.simulator.ui.mandate.fragment.mandateDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ui.binding.MandateDetailBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs
import app.mandate.MandateActionHandler
import app.mpin.hilt.InjectableFragment as MandateBaseFragment
import mandate.NavigateToMpinAction
import com.valdano.simulator.app.util.AppLogger

class MandateDetailFragment : MandateBaseFragment(),MandateActionHandler {

    private lateinit var binding: MandateDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,R.layout.fragment_mandate_detail,
            container,
            false
        )


        // Tying the binding to the view lifecycle lets observed values update the layout only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mandateArgs = MandateDetailFragmentArgs.fromBundle(requireArguments()).mandateDetail
        binding.mandateModel = this
        return binding.root
    }

    override fun navigateToMpin(mandateDetailArgs: MandateDetailArgs, result: String) {
        AppLogger.log("Navigating from Mandate Detail to Mpin Fragment")
        val navController = findNavController()
        val args: MpinInitArgs = MpinInitArgs(mandateDetailArgs.bankName, mandateDetailArgs.amount,mandateDetailArgs.merchantId,
            mandateDetailArgs.merchantId, mandateDetailArgs.merchantTransactionId, PaymentUseCase.UPDATE_MANDATE_STATE,result
        )
        // findNavController needs this fragment to be hosted in a navigation graph, or it throws
        // IllegalStateException.
        navController.navigate(NavigateToMpinAction(args))

    }

}
