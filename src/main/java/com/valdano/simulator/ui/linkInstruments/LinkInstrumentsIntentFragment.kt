/*
 * Runs a bottom sheet that cannot be dismissed, where the user either links or closes. It reads
 * the intent URL from its arguments. On agree it hands that URL to the view model, then finishes
 * the host activity with RESULT_OK and a "Status" extra of "SUCCESS" once the result LiveData
 * turns true. Closing finishes the activity with RESULT_CANCELED instead. The fragment binds
 * itself as LinkState, so the layout's clicks call the two handlers.
 */
package com.valdano.simulator.ui.linkInstruments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.valdano.simulator.R
import app.ui.binding.LinkInstrumentsBinding
import com.valdano.simulator.ui.base.BaseBottomSheetFragment
import linkflow.LinkInstrumentsIntentFragmentArgs
import app.link.LinkState
import com.valdano.simulator.app.util.AppLogger

class LinkInstrumentsIntentFragment : BaseBottomSheetFragment(), LinkState {

    private val viewModel: LinkInstrumentsIntentViewModel by viewModels()

    private lateinit var binding: LinkInstrumentsBinding

    /**
     * This is set in onCreateView, and both click handlers read it, so clicks must not arrive
     * before the view exists.
     */
    private lateinit var linkInstrumentsIntentFragmentArgs: LinkInstrumentsIntentFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_link_instruments_intent, container, false
        )
        binding.viewModel = viewModel
        binding.linkState = this
        binding.lifecycleOwner = viewLifecycleOwner

        // Back presses and outside taps won't dismiss the sheet, so only a true result or the
        // close handler ends the activity.
        isCancelable = false
        // The result starts false, so the first delivery does nothing. A failed link call posts
        // false again and leaves the sheet open for another try.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            result.let {
                if (result) {
                    AppLogger.instance.log("Result success, close the bottom sheet")
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("Status", "SUCCESS")

                            })
                        finish()
                    }

                }
            }
        }
        linkInstrumentsIntentFragmentArgs =
            LinkInstrumentsIntentFragmentArgs.fromBundle(requireArguments())
        AppLogger.instance.log("intent url arg = ${linkInstrumentsIntentFragmentArgs.intentUrl}")
        return binding.root
    }

    override fun onAgreeAndLinkClicked() {
        AppLogger.instance.log("Agree and Link is Clicked, intent url = ${linkInstrumentsIntentFragmentArgs.intentUrl}")
        // The URL is passed through unchanged; parsing happens in the view model.
        viewModel.linkInstrument(linkInstrumentsIntentFragmentArgs.intentUrl)
    }

    override fun onCloseClicked() {
        AppLogger.instance.log("User pressed X to close the bottom sheet")
        requireActivity().apply {
            // No data intent is attached, so the caller only sees the cancelled code.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
