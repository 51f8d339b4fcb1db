/*
 * Wraps the one required argument of the result fragment, paymentInfo, and rebuilds it from a
 * Bundle. fromBundle either returns a complete object or throws, so callers never get a missing
 * value. Equality, hashing and text output all depend only on paymentInfo.
 */
package com.valdano.simulator.ui.collect.result

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class PaymentFullPageResultFragmentArgs(
    val paymentInfo: PaymentFullPageInitArgs
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFullPageResultFragmentArgs) return false
        if (paymentInfo != other.paymentInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return paymentInfo.hashCode()
    }

    override fun toString(): String {
        return "PaymentFullPageResultFragmentArgs(paymentInfo=$paymentInfo)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFullPageResultFragmentArgs {
            // Sets the class loader on the bundle so the stored Parcelable can be rebuilt as this
            // app's PaymentFullPageInitArgs class.
            bundle.classLoader = PaymentFullPageResultFragmentArgs::class.java.classLoader
            val __paymentInfo : PaymentFullPageInitArgs?
            if (bundle.containsKey("paymentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentFullPageInitArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentFullPageInitArgs::class.java)) {
                    // A value stored under the key with some other type fails this cast with a
                    // ClassCastException.
                    __paymentInfo = bundle.get("paymentInfo") as PaymentFullPageInitArgs?
                } else {
                    throw UnsupportedOperationException(PaymentFullPageInitArgs::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is
                // rejected below.
                if (__paymentInfo == null) {
                    throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue")
            }
            return PaymentFullPageResultFragmentArgs(__paymentInfo)
        }
    }
}
