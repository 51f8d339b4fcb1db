/*
 * Wraps the single required MandateDetailArgs navigation argument and rebuilds it from a
 * fragment's argument Bundle. fromBundle requires the "mandateDetail" key to be present and
 * non-null, and throws IllegalArgumentException when either check fails. Equality, hash code and
 * text form depend on that one field alone.
 */
package com.valdano.simulator.ui.mandate.fragment.mandateDetail

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class MandateDetailFragmentArgs(
  val mandateDetail: MandateDetailArgs
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MandateDetailFragmentArgs) return false
    if (mandateDetail != other.mandateDetail) return false
    return true
  }

  override fun hashCode(): Int = this.mandateDetail.hashCode()

  override fun toString(): String = "MandateDetailFragmentArgs(mandateDetail=$mandateDetail)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MandateDetailFragmentArgs {
      // Without the app's class loader the Bundle may fail to find MandateDetailArgs when
      // unparcelling it.
      bundle.setClassLoader(MandateDetailFragmentArgs::class.java.classLoader)
      val __mandateDetail : MandateDetailArgs?
      if (bundle.containsKey("mandateDetail")) {
        // MandateDetailArgs implements Parcelable, so this check passes and the
        // UnsupportedOperationException branch is not taken for this class.
        if (Parcelable::class.java.isAssignableFrom(MandateDetailArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MandateDetailArgs::class.java)) {
          __mandateDetail = bundle.get("mandateDetail") as MandateDetailArgs?
        } else {
          throw UnsupportedOperationException(MandateDetailArgs::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mandateDetail == null) {
          throw IllegalArgumentException("Argument \"mandateDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mandateDetail\" is missing and does not have an android:defaultValue")
      }
      return MandateDetailFragmentArgs(__mandateDetail)
    }
  }
}
