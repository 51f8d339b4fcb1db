/*
 * Shows a two-column grid of five home tiles and routes each tap. Four tiles navigate straight
 * away through a navigation action. The scanner tile instead starts a QR scan, and the launcher
 * callback registered in onAttach handles the result. That callback picks a destination from the
 * scanned text and passes the text on as the "intentUrl" argument. The binding is inflated in
 * onCreateView and only used afterwards in onViewCreated, so that order has to hold.
 */
package com.valdano.simulator.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.valdano.simulator.R
import com.valdano.simulator.ui.home.adapter.HomeAdapterItem
import app.mpin.hilt.InjectableFragment as BaseFragment
import app.ui.binding.MainMenuBinding
import homemenu.HomeAdapter
import homemenu.HomeItemClickListener
import com.valdano.simulator.app.util.AppLogger

class HomeFragment : BaseFragment(), HomeItemClickListener {
    private lateinit var binding: MainMenuBinding
    /**
     * The Activity Result API needs launchers registered before the fragment reaches STARTED,
     * which is why this is set in onAttach and not on click.
     */
    private lateinit var qrScannerLauncher: ActivityResultLauncher<ScanOptions>

    override fun onAttach(context: Context) {
        qrScannerLauncher = registerForActivityResult(ScanContract()) { result ->
            // A scanned URL opens the screen its intent opens, as a QR flow; a cancelled scan has
            // no contents and stays home.
            result.contents?.let { url ->
                AppLogger.instance.log("scanned $url")
                // The check matches "://" followed by the mandate_support string anywhere in the
                // scanned text, not only at the start. Any other non-null scan, including text
                // that is not a URL at all, falls through to obdaTecFragment.
                val destination = if (url.contains("://${getString(R.string.mandate_support)}")) R.id.mandateIntentFragment else R.id.obdaTecFragment
                // The destination gets the raw scanned text unchanged; no parsing or validation
                // happens here.
                findNavController().navigate(destination, bundleOf("intentUrl" to url, "isIntentFlow" to false))
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflating here sets the lateinit binding that onViewCreated reads; touching it earlier
        // would throw.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Ties bound LiveData to the view's lifecycle, so updates stop once the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is its own click listener. The list order sets the grid layout: mandate and
        // collect in the first row, template and scanner in the second, and settings alone in the
        // third.
        val adapter = HomeAdapter(this).apply {
            submitList(
                listOf(
                    HomeAdapterItem(
                        HomeAdapterItem.HomeMenu.MANDATE,
                        R.drawable.ic_autopay_logo,
                        getString(R.string.subscription_list)
                    ),
                    HomeAdapterItem(
                        HomeAdapterItem.HomeMenu.COLLECT_REQUEST,
                        R.drawable.ic_collect,
                        getString(R.string.collect_requests)
                    ),
                    HomeAdapterItem(
                        HomeAdapterItem.HomeMenu.TEMPLATE,
                        R.drawable.ic_template,
                        getString(R.string.test_case_templates)
                    ),
                    HomeAdapterItem(
                        HomeAdapterItem.HomeMenu.QR_SCANNER,
                        R.drawable.ic_qr,
                        getString(R.string.scan_and_pay)
                    ),
                    HomeAdapterItem(
                        HomeAdapterItem.HomeMenu.SETTINGS,
                        R.drawable.ic_settings,
                        getString(R.string.settings)
                    )
                )
            )
        }
        binding.mainMenuList.adapter = adapter
        // A span count of 2 gives two tiles per row.
        val glm = GridLayoutManager(requireContext(), 2)
        binding.mainMenuList.layoutManager = glm

    }

    override fun onItemClick(item: HomeAdapterItem) {
        AppLogger.instance.log("onOptionClicked for ${item.id}")
        // The when is exhaustive over HomeMenu, so a new constant there needs a branch here. Only
        // the scanner branch yields null, which means no navigation happens from this method.
        val actionId = when (item.id) {
            HomeAdapterItem.HomeMenu.QR_SCANNER -> {
                AppLogger.instance.log("starting launchQRScanner")
                val options = ScanOptions()
                AppLogger.instance.log("setting ScanOptions")
                options.setPrompt(getString(R.string.please_scan_only_merchant_simulator_qr))
                options.setCameraId(0)
                options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                options.setOrientationLocked(true)
                options.setBeepEnabled(false)
                options.setCaptureActivity(CaptureActivity::class.java)
                AppLogger.instance.log("qrScannerLauncher setup completed")
                // The result comes back later to the callback registered in onAttach, not to this
                // method.
                qrScannerLauncher.launch(options)
                null
            }
            HomeAdapterItem.HomeMenu.MANDATE -> {
                R.id.action_homeFragment_to_mandateListFragment
            }
            HomeAdapterItem.HomeMenu.TEMPLATE -> {
                R.id.action_homeFragment_to_templateInfoFragment
            }
            HomeAdapterItem.HomeMenu.COLLECT_REQUEST -> {
                R.id.action_homeFragment_checkCollectReqFragment
            }
            HomeAdapterItem.HomeMenu.SETTINGS -> {
                R.id.action_homeFragment_settingsFragment
            }

        }
        // This line is logged for every tile, including the scanner, even though no screen opens
        // for it.
        AppLogger.instance.log("opened ${item.id} Fragment")
        // The actions are navigated with no argument bundle.
        actionId?.let { findNavController().navigate(it, null) }
    }

}
