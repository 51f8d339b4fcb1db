/*
 * Lets the user enter a merchant id, stores it and shows one row per template flow, each paired
 * with the merchant's configured template. A saved id is put back in the field and loaded as soon
 * as the view is created. Submitting, through onSubmit or the editor action listener, routes the
 * trimmed text to saveMerchantId. That method starts two independent loads in the view model and
 * feeds its combined list into the adapter. Tapping a row navigates with that row's flow key and
 * template.
 */
package com.valdano.simulator.ui.template.templateInfo

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.valdano.simulator.R
import app.ui.binding.TemplateInfoBinding
import app.mpin.hilt.InjectableFragment as BaseFragment
import app.ui.currenttemplate.CurrentTemplateAdapter
import app.ui.currenttemplate.CurrentTemplateAdapterItem
import app.ui.currenttemplate.TemplateClickListener
import com.valdano.simulator.app.prefs.SharedPrefProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TemplateInfoFragment :  BaseFragment(), TemplateClickListener, TemplateCallback{

    @Inject
    lateinit var sharedPrefProvider: SharedPrefProvider

    companion object {
        const val DEFAULT_INDEX = 0
    }


    private val viewModel: TemplateInfoViewModel by viewModels()
    private lateinit var binding: TemplateInfoBinding
    private lateinit var templateAdapter: CurrentTemplateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_info, container, false)
        binding.viewModel = viewModel
        binding.templateCallback = this
        templateAdapter = CurrentTemplateAdapter(this)
        binding.templateList.adapter = templateAdapter
        // Without a lifecycle owner, LiveData bound in the layout, such as the loading flag, would
        // never update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // Passing viewLifecycleOwner removes the provider when the view is destroyed, so it is not
        // added twice after the view is recreated.
        requireActivity().addMenuProvider(
            BackPressedCallback(this),
            viewLifecycleOwner
        )

        return binding.root
    }

    override fun onSubmit() {
        // Trimming means input made only of spaces counts as empty, and saveMerchantId then does
        // nothing.
        val merchantId = binding.merchantIdInput.text.toString().trim()
        saveMerchantId(merchantId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // AllCaps upper-cases characters as they enter the field.
        binding.merchantIdInput.filters = arrayOf(InputFilter.AllCaps())

        val savedId = sharedPrefProvider.getString("MERCHANT_ID", "")
        // With no saved id, nothing is loaded until the user submits one.
        if (savedId.isNullOrEmpty()) {
            // No saved merchant ID, show error
            binding.merchantIdInput.error = getString(R.string.please_enter_merchant_id)
        } else {
            binding.merchantIdInput.setText(savedId)
            // Load templates for saved merchant ID
            saveMerchantId(savedId)
        }

        binding.merchantIdInput.setOnEditorActionListener(MerchantIdEditorActionListener(this))
    }

    override fun onTemplateClick(templateAdapterItem: CurrentTemplateAdapterItem) {
        val flowKey = templateAdapterItem.templateFlow.flowKey
        NavHostFragment.findNavController(this).navigate(
            TemplateFlowAction(
                flowKey,
                templateAdapterItem.template
            )
        )
    }

    /**
     * Null or empty ids are ignored, so nothing is stored and no load starts. Both loads run at
     * once in viewModelScope and may finish in either order; the view model only builds the list
     * once both have arrived.
     */
    private fun saveMerchantId(merchantId: String?) {
        if(!merchantId.isNullOrEmpty()){
            sharedPrefProvider.saveMerchantId(merchantId)
            // viewModelScope keeps the load running while the view model lives, even if this view
            // is recreated meanwhile.
            viewModel.viewModelScope.launch {
                try {
                    viewModel.loadTemplateFlows()
                } catch (e: Exception) {
                    showLoadFailure(e)
                }
            }
            viewModel.viewModelScope.launch {
                try {
                    viewModel.loadAllTemplates(merchantId)
                } catch (e: Exception) {
                    showLoadFailure(e)
                }
            }
            // Bound to the view's lifecycle, so the adapter only gets lists while the view exists.
            viewModel.templateItems.observe(viewLifecycleOwner) { templateItems ->
                templateAdapter.submitList(templateItems)
            }
        }
    }

    /**
     * A failed load ends the loading, so the merchant id can be sent again, and says so. A load
     * cancelled because the screen has gone is passed on, not shown as a failure.
     */
    private fun showLoadFailure(e: Exception) {
        if (e is CancellationException) throw e
        viewModel.isLoading.value = false
        Toast.makeText(binding.root.context, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
    }
}
