/*
 * Reads the link-instruments screen's single argument out of a navigation bundle.
 */
package linkflow

import android.os.Bundle

data class LinkInstrumentsIntentFragmentArgs(
  val intentUrl: String
) {
  companion object {
    /**
     * intentUrl is required and non-null; a missing or null value throws IllegalArgumentException.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LinkInstrumentsIntentFragmentArgs {
      // Lets Parcelable values in the bundle load with this app's classes before any read.
      bundle.setClassLoader(LinkInstrumentsIntentFragmentArgs::class.java.classLoader)
      val __intentUrl: String
      // containsKey tells a missing key from a key mapped to null, so each case throws with its
      // own message.
      if (bundle.containsKey("intentUrl")) {
        __intentUrl = bundle.getString("intentUrl")
            ?: throw IllegalArgumentException("Argument \"intentUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"intentUrl\" is missing and does not have an android:defaultValue")
      }
      return LinkInstrumentsIntentFragmentArgs(__intentUrl)
    }
  }
}
