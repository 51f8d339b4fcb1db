/*
 * Shows pending collect requests as swipeable cards in a full-screen dialog that the user cannot
 * cancel, built from the navigation argument array. onCreateView inflates the binding and builds
 * the adapter. onViewCreated then reads the arguments, seeds the view model's list from them and
 * observes it. Approving a card finds the matching argument by merchant transaction id and
 * navigates to payment with it. Rejecting passes the id to the view model, whose requests LiveData
 * refills the adapter and whose message LiveData shows a toast.
 */
package com.valdano.simulator.ui.collect.collectRequests

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.collect.CollectRequestAdapter
import app.collect.CollectRequestAdapterItem
import app.collect.CollectRequestListener
import app.ui.binding.CollectRequestsBinding
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.R
import com.valdano.simulator.ui.base.BaseDialogFragment
import com.valdano.simulator.ui.collect.CollectReqInitArgs

class CollectRequestFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: CollectRequestViewModel by viewModels()
    private lateinit var adapter: CollectRequestAdapter
    private lateinit var binding: CollectRequestsBinding
    private lateinit var initArgs: Array<CollectReqInitArgs>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_collect_request,
            container,
            false
        )
        // Binding expressions in the layout follow LiveData only while this view's lifecycle is
        // active, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        adapter = CollectRequestAdapter(
            object : CollectRequestListener {
                override fun onApprove(item: CollectRequestAdapterItem) {
                    val mtId = item.merchantTransactionId
                    AppLogger.log("pay clicked on $mtId")
                    // If no argument has this id, nothing happens. If several do, the first one
                    // wins.
                    initArgs.firstOrNull { it.merchantTransactionId == mtId }?.let {
                        findNavController().navigate(
                            CollectRequestFragmentDirections.actionToPayment(it)
                        )
                    }
                }

                override fun onReject(item: CollectRequestAdapterItem) {
                    val mtId = item.merchantTransactionId
                    AppLogger.log("decline clicked on $mtId")
                    // The card stays in the list until the view model's decline succeeds.
                    viewModel.declineRequest(mtId)
                }
            }
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. This makes the dialog fill the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here, after the adapter was built in onCreateView. The click listeners read initArgs
        // only when tapped, so it is assigned by then.
        initArgs = CollectRequestFragmentArgs.fromBundle(requireArguments()).paymentInfo
        binding.collectRequestsPager.also {
            it.adapter = adapter
            it.clipToPadding = false
            it.clipChildren = false
            // Together with clipping turned off, keeping three pages on each side lets
            // neighbouring cards draw beside the current one.
            it.offscreenPageLimit = 3
        }
        with(viewModel) {
            AppLogger.log("init collect reqs for adapter")
            // Runs on every view creation and replaces the whole list. This includes a list
            // already shortened by declines.
            mutableRequests.value = initArgs.map {
                with(it) {
                    CollectRequestAdapterItem(
                        merchantId = merchantId,
                        name = merchantName,
                        amount = amount,
                        // merchant logo looked up by merchant code
                        imageUrl = "https://img.merchants.example/images/merchants/64/64/$merchantId.png",
                        merchantTransactionId = merchantTransactionId
                    )
                }
            }
            // Observers are tied to the view lifecycle, so a recreated view does not keep old
            // observers alive.
            requests.observe(viewLifecycleOwner) { adapter.submitList(it) }
            message.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog and the back key do not close it. Only the close button or
        // navigation does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The window's default background is removed so only the layout's own drawing shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}
