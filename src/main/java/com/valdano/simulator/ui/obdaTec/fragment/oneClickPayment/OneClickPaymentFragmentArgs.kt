/*
 * Turns the navigation argument bundle back into a typed holder. It throws when the
 * oneClickPaymentArgs entry is missing, is null, or has a type that a bundle cannot hold.
 */
package com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class OneClickPaymentFragmentArgs(
    val oneClickPaymentArgs: OneClickPaymentArgs
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneClickPaymentFragmentArgs {
            // The bundle needs this class loader to unmarshal the Parcelable OneClickPaymentArgs.
            bundle.classLoader = OneClickPaymentFragmentArgs::class.java.classLoader
            val __oneClickPaymentArgs : OneClickPaymentArgs?
            if (bundle.containsKey("oneClickPaymentArgs")) {
                // OneClickPaymentArgs is Parcelable, so this check passes and the else branch is
                // not reached for it.
                if (Parcelable::class.java.isAssignableFrom(OneClickPaymentArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(OneClickPaymentArgs::class.java)) {
                    __oneClickPaymentArgs = bundle.get("oneClickPaymentArgs") as OneClickPaymentArgs?
                } else {
                    throw UnsupportedOperationException(OneClickPaymentArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // the same exception as for a missing key.
                if (__oneClickPaymentArgs == null) {
                    throw IllegalArgumentException("Argument \"oneClickPaymentArgs\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oneClickPaymentArgs\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return OneClickPaymentFragmentArgs(__oneClickPaymentArgs)
        }
    }

}
