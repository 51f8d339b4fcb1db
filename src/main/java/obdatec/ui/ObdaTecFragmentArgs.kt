package obdatec.ui

/**
 * By default the screen assumes an intent launch; isIntentFlow false means a QR scan.
 */
data class ObdaTecFragmentArgs(
    val intentUrl: String = "0",
    val isIntentFlow: Boolean = true,
)
