/*
 * Holds ResultFragment's single navigation argument and rebuilds it from a Bundle, failing fast
 * when the argument is missing, null or of a type that cannot be stored in a Bundle.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class ResultFragmentArgs(
  val resultInitArgs: ResultInitArgs
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      // The class loader is set first so the bundle can rebuild ResultInitArgs from this app's
      // classes when the value is read.
      bundle.classLoader = ResultFragmentArgs::class.java.classLoader
      val __resultInitArgs : ResultInitArgs?
      if (bundle.containsKey("resultInitArgs")) {
        // This check depends only on ResultInitArgs' class, so it gives the same answer on every
        // call, whatever the bundle holds.
        if (Parcelable::class.java.isAssignableFrom(ResultInitArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultInitArgs::class.java)) {
          __resultInitArgs = bundle.get("resultInitArgs") as ResultInitArgs?
        } else {
          throw UnsupportedOperationException(ResultInitArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, though
        // with a different message.
        if (__resultInitArgs == null) {
          throw IllegalArgumentException("Argument \"resultInitArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultInitArgs\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__resultInitArgs)
    }
  }
}
