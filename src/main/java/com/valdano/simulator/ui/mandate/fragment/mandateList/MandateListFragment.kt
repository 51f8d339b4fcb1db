/*
 * Shows this device's active mandates in a RecyclerView and opens a detail screen for the one
 * picked. Each time the view is created, the fragment asks its view model to fetch the list and
 * then observes the result. A null or empty list brings up a toast and a step back in navigation,
 * while a non-empty list goes to the adapter. The adapter holds this fragment as its
 * MandateListCallback, and onMandateSelected copies the chosen item's fields into detail arguments
 * before navigating.
 */
package com.valdano.simulator.ui.mandate.fragment.mandateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.AbstractMandateListBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailArgs
import com.valdano.simulator.app.util.AppLogger
import dornebex.MandateListItem as MandateItem
import mandateitems.MandateListAdapter
import mandateitems.MandateListCallback
import app.mpin.hilt.InjectableFragment as BaseListFragment
import mandatelist.MandateDetailAction

class MandateListFragment : BaseListFragment(), MandateListCallback {
    private lateinit var binding: AbstractMandateListBinding
    private lateinit var adapter: MandateListAdapter
    private val viewModel: MandateListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mandate_list,
            container,
            false
        )
        // Ties data-bound LiveData to the view's lifecycle, so layout expressions on the view
        // model stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // A new adapter is built with every view, and it receives this fragment as its selection
        // callback.
        adapter = MandateListAdapter(this)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.recyclerView.adapter = adapter

        // Fetch mandates when page loads
        viewModel.fetchMandates()

        // Observe mandate list
        viewModel.subscriptions.observe(viewLifecycleOwner) { mandates ->
            if (mandates.isNullOrEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_subscriptions_found),
                    Toast.LENGTH_LONG
                ).show()
                // With nothing to list there is nothing to pick, so the user is sent back one
                // screen.
                findNavController().navigateUp()
            } else {
                adapter.submitList(mandates)
            }
        }
    }

    /**
     * The detail arguments are built from this one item only, and nothing more is fetched before
     * the detail screen opens.
     */
    override fun onMandateSelected(item: MandateItem) {
        AppLogger.info("Navigating from Mandate List to Mandate Detail Fragment")
        // MandateDetailArgs takes the ten fields of the list item by name.
        findNavController().navigate(
            MandateDetailAction(
                MandateDetailArgs(
                    amount = item.amount,
                    date = item.date,
                    frequency = item.frequency,
                    merchantId = item.merchantId,
                    merchantTransactionId = item.merchantTransactionId,
                    state = item.state,
                    bankCode = item.bankCode,
                    bankName = item.bankName,
                    maskedAccountNo = item.maskedAccountNo,
                    maxAmount = item.maxAmount
                )
            )
        )
    }
}
