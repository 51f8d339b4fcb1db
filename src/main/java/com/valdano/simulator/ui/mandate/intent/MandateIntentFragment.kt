/*
 * A bottom sheet that reads an intent URL from its arguments, hands it to the view model for
 * resolution, and turns any intentUrl emission into a global alert. The arguments are read by hand
 * from the bundle: intentUrl is required and non-null, and isIntentFlow defaults to true. The user
 * cannot dismiss the sheet, and its action button and bank icon get click listeners that receive
 * the fragment itself.
 */
package com.valdano.simulator.ui.mandate.intent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.MandateIntentBinding
import click.IntentClickListener
import com.valdano.simulator.R
import com.valdano.simulator.ui.alert.model.AlertInitArgs
import dialogs.DialogClickListener
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.base.BaseBottomSheetFragment as BaseIntentFragment
import app.mandate.MandateIntentFragmentArgs
import app.inject.ActionGlobalAlertFragment

class MandateIntentFragment : BaseIntentFragment() {
    internal val viewModel: MandateIntentViewModel by viewModels()
    private lateinit var binding: MandateIntentBinding
    internal lateinit var intentArgs: MandateIntentFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Blocks back presses and outside taps from closing the sheet, so it leaves only through
        // navigation or its listeners.
        isCancelable = false
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mandate_intent,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        requireArguments().let {
            // Lets the bundle unparcel custom types with the class loader that loaded the args
            // class.
            it.setClassLoader(MandateIntentFragmentArgs::class.java.classLoader)
            // A missing key and a null value both throw IllegalArgumentException, so the screen
            // never starts without a URL.
            val __url: String = if (it.containsKey("intentUrl")) {
                it.getString("intentUrl") ?: throw IllegalArgumentException("Argument \"intentUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"intentUrl\" is missing and does not have an android:defaultValue")
            }
            val isIntentFlow: Boolean = if (it.containsKey("isIntentFlow")) {
                it.getBoolean("isIntentFlow")
            } else {
                true
            }
            intentArgs = MandateIntentFragmentArgs(__url, isIntentFlow)
            
            AppLogger.info("intent url arg = " + intentArgs.intentUrl)
            // Resolution runs asynchronously. Observing afterwards still works because LiveData
            // hands its latest value to a newly active observer.
            viewModel.setIntentProcessor(intentArgs.intentUrl)

            // The emitted value is ignored, and every emission shows the same invalid-URL alert.
            viewModel.intentUrl.observe(viewLifecycleOwner) { url ->
                findNavController().navigate(
                    ActionGlobalAlertFragment(
                        AlertInitArgs(
                            message = getString(R.string.invalid_intent_url_2)
                        )
                    )
                )
            }
        }

        binding.actionButton.setOnClickListener(IntentClickListener(this))
        binding.bankIcon.setOnClickListener(DialogClickListener(this))
        return binding.root
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
