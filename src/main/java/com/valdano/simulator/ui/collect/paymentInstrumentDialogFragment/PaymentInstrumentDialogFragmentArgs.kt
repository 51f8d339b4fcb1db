/*
 * Unpacks the required paymentInfo argument for the payment instrument dialog from its Bundle,
 * failing with an exception instead of yielding null.
 */
package com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import java.io.Serializable

data class PaymentInstrumentDialogFragmentArgs(
    val paymentInfo: CollectReqInitArgs
) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentInstrumentDialogFragmentArgs {
            // Set before reading so the bundle can rebuild the CollectReqInitArgs object with this
            // app's classes.
            bundle.classLoader = PaymentInstrumentDialogFragmentArgs::class.java.classLoader
            val __paymentInfo : CollectReqInitArgs?
            if (bundle.containsKey("paymentInfo")) {
                // Only Parcelable or Serializable types can come out of a Bundle this way; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CollectReqInitArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CollectReqInitArgs::class.java)) {
                    __paymentInfo = bundle.get("paymentInfo") as CollectReqInitArgs?
                } else {
                    throw UnsupportedOperationException(CollectReqInitArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected, so paymentInfo in the result is
                // never null.
                if (__paymentInfo == null) {
                    throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default exists, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PaymentInstrumentDialogFragmentArgs(__paymentInfo)
        }
    }
}
