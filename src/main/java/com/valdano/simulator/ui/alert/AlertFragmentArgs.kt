/*
 * Rebuilds the fragment's single argument, an AlertInitArgs, from a Bundle, and fails fast when it
 * is absent or null.
 */
package com.valdano.simulator.ui.alert

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.ui.alert.model.AlertInitArgs
import java.io.Serializable

data class AlertFragmentArgs(
    val alertInitArgs: AlertInitArgs,
) {

    object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertFragmentArgs {
            // Sets the class loader so the Parcelable AlertInitArgs can be unmarshalled with the
            // app's classes.
            bundle.classLoader = AlertFragmentArgs::class.java.classLoader
            val alertInitArgs: AlertInitArgs?
            if (bundle.containsKey("alertInitArgs")) {
                // AlertInitArgs implements Parcelable, so this check passes and the else branch is
                // not reached for it.
                if (Parcelable::class.java.isAssignableFrom(AlertInitArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlertInitArgs::class.java)
                ) {
                    alertInitArgs = bundle.get("alertInitArgs") as AlertInitArgs?
                } else {
                    throw UnsupportedOperationException(
                        AlertInitArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key mapped to null is rejected like a missing key, with its own message.
                if (alertInitArgs == null) {
                    throw IllegalArgumentException("Argument \"alertInitArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alertInitArgs\" is missing and does not have an android:defaultValue")
            }
            return AlertFragmentArgs(alertInitArgs)
        }
    }
}
