package obdatec.ui

import android.os.Bundle

/**
 * By default the screen assumes an intent launch; isIntentFlow false means a QR scan.
 */
data class ObdaTecFragmentArgs(
    val intentUrl: String = "0",
    val isIntentFlow: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObdaTecFragmentArgs {
            bundle.classLoader = ObdaTecFragmentArgs::class.java.classLoader
            // Both arguments have defaults in the graph, so a missing key keeps the default.
            val intentUrl = bundle.getString("intentUrl") ?: "0"
            return ObdaTecFragmentArgs(intentUrl, bundle.getBoolean("isIntentFlow", true))
        }
    }
}
