/*
 * Navigation from the collect request list to the payment info screen.
 */
package com.valdano.simulator.ui.collect.collectRequests

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.CollectReqInitArgs

object CollectRequestFragmentDirections {
    /**
     * Opens the payment info screen with the request under "paymentInfo", the key its args read.
     */
    fun actionToPayment(paymentInfo: CollectReqInitArgs): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_collectRequestsFragment_to_paymentInfoFragment

        // bundleOf throws IllegalArgumentException if the value is neither Parcelable nor
        // Serializable.
        override fun getArguments() = bundleOf("paymentInfo" to paymentInfo)
    }
}
