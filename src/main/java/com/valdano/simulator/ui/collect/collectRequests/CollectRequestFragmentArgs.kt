/*
 * Turns the Bundle passed to the fragment into a typed holder for the required paymentInfo array.
 * It throws IllegalArgumentException when the key is absent or holds null.
 */
package com.valdano.simulator.ui.collect.collectRequests

import android.os.Bundle
import com.valdano.simulator.ui.collect.CollectReqInitArgs

data class CollectRequestFragmentArgs(val paymentInfo: Array<com.valdano.simulator.ui.collect.CollectReqInitArgs>) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectRequestFragmentArgs {
            // The class loader is set so the parcelables can be rebuilt with this app's classes.
            bundle.classLoader = CollectRequestFragmentArgs::class.java.classLoader
            if (bundle.containsKey("paymentInfo")) {
                val payinfo = bundle.getParcelableArray("paymentInfo")
                requireNotNull(payinfo) { "Argument \"paymentInfo\" is marked as non-null but was passed a null value." }

                // Each element is cast one by one. An element of another type throws
                // ClassCastException.
                return CollectRequestFragmentArgs(
                    Array(payinfo.size) { payinfo[it] as CollectReqInitArgs }
                )

            } else {
                throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
