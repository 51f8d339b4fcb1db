/*
 * Shows the templates of one flow as a searchable list and asks for confirmation before setting
 * one. onCreateView builds the binding, attaches the adapter and search menu, and passes the
 * preselected template to the layout. onViewCreated then starts loading with the flowKey argument
 * and observes the view model's state, whose data is either a list payload or a Boolean payload. A
 * list refills the adapter, while a Boolean shows a success toast and leaves the screen.
 * filterTemplates re-filters the last loaded list for the search menu.
 */
package com.valdano.simulator.ui.template.templateList

import adapters.TemplateAdapter
import adapters.TemplateCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valdano.simulator.R
import com.valdano.simulator.data.network.template.Template
import app.ui.binding.TemplateListBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.SetTemplateClickListener
import com.valdano.simulator.app.prefs.SharedPrefProvider
import templatelist.DismissClickListener
import app.ui.templatelist.ListTemplateScreenData
import app.ui.templatelist.getAllTemplates
import app.mpin.hilt.InjectableFragment as TemplateBindingBase
import app.ui.templatelist.TemplateSearchMenuProvider

/**
 * Acts as the adapter's TemplateCallback, so item clicks reach onTemplateClick.
 */
class TemplateListFragment : TemplateBindingBase(), TemplateCallback {
    @Inject
    lateinit var sharedPrefProvider: SharedPrefProvider

    internal val viewModel: TemplateListViewModel by viewModels()

    /**
     * Created once per fragment and reattached to each new binding in onCreateView, so it outlives
     * a recreated view.
     */
    private val templateAdapter: TemplateAdapter = TemplateAdapter(this)

    private lateinit var binding: TemplateListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate<TemplateListBinding>(
            inflater, R.layout.fragment_template_list, container, false
        )
        this.binding.templateList.setAdapter(this.templateAdapter)
        this.binding.viewModel = this.viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        this.binding.lifecycleOwner = this
        // May be null, since the arguments allow no selected template.
        this.binding.template = TemplateListFragmentArgs.fromBundle(this.requireArguments()).selectedTemplate
        // Tied to the view lifecycle, so the provider is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        this.requireActivity().addMenuProvider(
            TemplateSearchMenuProvider(this),
            this.viewLifecycleOwner
        )
        return this.binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model: TemplateListViewModel = this.viewModel
        val item: String = TemplateListFragmentArgs.fromBundle(this.requireArguments()).flowKey
        // Loads the templates of the flow and publishes the result to the view model's state
        model.viewModelScope.launch {
            model.getAllTemplates(item)
        }
        this.viewModel.state.observe(
            this.viewLifecycleOwner
        ) {
            // Branches on the status's position in its enum: position 0 carries data and position
            // 1 shows an error toast. Any other position is ignored.
            when (it.status.ordinal) {
                0 -> {
                    val item1: Any? = it.data
                    // The data is typed Any, so its runtime type picks the action: list screen
                    // data refills the adapter, and a Boolean marks a completed set.
                    if (item1 is ListTemplateScreenData) {
                        this@TemplateListFragment.templateAdapter.submitList(item1.templates)
                    } else if (item1 is Boolean) {
                        Toast.makeText(
                            this@TemplateListFragment.requireContext(),
                            this@TemplateListFragment.getString(R.string.template_set_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                        // Returns to the previous destination once the success toast is shown.
                        this@TemplateListFragment.findNavController().popBackStack()
                    }
                }

                1 -> Toast.makeText(
                    this@TemplateListFragment.requireContext(),
                    this@TemplateListFragment.getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onTemplateClick(template: Template) {
        // Shows the template's name in the message. Only the positive button hands the template to
        // SetTemplateClickListener.
        AlertDialog.Builder(this.requireContext())
            .setTitle(this.getString(R.string.set_template))
            .setMessage(
                this.getResources().getString(R.string.are_you_sure_you_want_to_set_template, template.name)
            )
            .setPositiveButton(
                this.getString(R.string.yes),
                SetTemplateClickListener(this, template, 1)
            )
            .setNegativeButton(
                this.getString(R.string.no), DismissClickListener()
            )
            .setIcon(R.drawable.ic_template)
            .create()
            .show()
    }

    companion object {
        @JvmStatic
        fun filterTemplates(fragment: TemplateListFragment, query: String) {
            val list: List<Template> =
                if (fragment.viewModel.state.value?.data == null) emptyList()
                else (fragment.viewModel.state.value?.data as ListTemplateScreenData).templates
            // An empty query skips filtering and restores the whole list.
            val newList: List<Template> = if (query.isNotEmpty()) list.filter {
                it.key.contains(query, true) ||
                    it.name?.contains(query, true) == true ||
                    it.description?.contains(query, true) == true
            } else list
            fragment.templateAdapter.submitList(newList)
            // An empty result, including when nothing has loaded yet, also shows a toast.
            if (newList.isEmpty()) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.no_template_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        const val DEFAULT_CODE: Int = 0
    }
}
