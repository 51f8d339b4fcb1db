/*
 * Rebuilds the MPIN fragment's typed arguments from a Bundle: fromBundle reads the required
 * paymentInfo entry and throws rather than return arguments without it.
 */
package com.valdano.simulator.ui.obdaTec.fragment.mpin

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class MpinFragmentArgs(
    /** Payment Information required for post-payment screen */
    val paymentInfo: MpinInitArgs,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MpinFragmentArgs {
            // Sets the bundle's class loader to the app's so the Parcelable MpinInitArgs can be
            // unmarshalled when read.
            bundle.classLoader = MpinFragmentArgs::class.java.classLoader
            val __paymentInfo : MpinInitArgs?
            if (bundle.containsKey("paymentInfo")) {
                // MpinInitArgs implements Parcelable, so this check holds and the entry is read
                // with bundle.get and cast.
                if (Parcelable::class.java.isAssignableFrom(MpinInitArgs::class.java) || Serializable::class.java.isAssignableFrom(MpinInitArgs::class.java)) {
                    __paymentInfo = bundle.get("paymentInfo") as MpinInitArgs?
                } else {
                    throw UnsupportedOperationException(MpinInitArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentInfo == null) {
                    throw IllegalArgumentException("Argument \"paymentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentInfo\" is missing and does not have an android:defaultValue")
            }
            return MpinFragmentArgs(__paymentInfo)
        }
    }
}
