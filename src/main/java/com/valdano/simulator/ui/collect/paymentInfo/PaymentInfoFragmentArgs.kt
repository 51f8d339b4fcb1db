/*
 * Reads the required paymentInfo argument out of a Bundle and wraps it, turning each way the
 * bundle can be wrong into an exception rather than returning null.
 */
package com.valdano.simulator.ui.collect.paymentInfo

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import java.io.Serializable

data class PaymentInfoFragmentArgs(
    val paymentInfo: CollectReqInitArgs
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentInfoFragmentArgs {
            // The bundle must use this class loader to rebuild the CollectReqInitArgs it holds.
            bundle.classLoader = PaymentInfoFragmentArgs::class.java.classLoader
            val __paymentInfo : CollectReqInitArgs?
            if (bundle.containsKey("paymentInfo")) {
                // CollectReqInitArgs must be Parcelable or Serializable to have been stored in a
                // Bundle; otherwise the read is refused.
                if (Parcelable::class.java.isAssignableFrom(CollectReqInitArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectReqInitArgs::class.java)) {
                    __paymentInfo = bundle.get("paymentInfo") as CollectReqInitArgs?
                } else {
                    throw UnsupportedOperationException(CollectReqInitArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value fails just as a missing key does.
                if (__paymentInfo == null) {
                    throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PaymentInfoFragmentArgs(__paymentInfo)
        }
    }
}
