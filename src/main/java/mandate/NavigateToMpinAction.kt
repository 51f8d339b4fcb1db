/*
 * Navigation from mandate detail to the MPIN screen.
 */
package mandate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs

/**
 * Mandate detail -> MPIN, with the args under "paymentInfo".
 */
data class NavigateToMpinAction(
    val paymentInfo: MpinInitArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.action_mandateDetailFragment_to_mpinFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match what the MPIN screen's args read; the args are stored as Parcelable.
        result.putParcelable("paymentInfo", this.paymentInfo)
        return result
    }
}
