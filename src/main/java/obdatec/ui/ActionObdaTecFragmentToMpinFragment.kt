/*
 * Describes the navigation action from the ObdaTec screen to the MPIN screen, carrying one
 * payment-info argument. getActionId names the graph action. getArguments packs the argument into
 * a fresh Bundle under the "paymentInfo" key, and throws when MpinInitArgs is neither Parcelable
 * nor Serializable.
 */
package obdatec.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs
import java.io.Serializable

data class ActionObdaTecFragmentToMpinFragment(val paymentInfo: MpinInitArgs) : NavDirections {
    override fun getActionId(): Int = R.id.action_obdaTecFragment_to_mpinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored with
            // putParcelable. The test is on the declared class, so every instance takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(MpinInitArgs::class.java)) {
                result.putParcelable("paymentInfo", this.paymentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MpinInitArgs::class.java)) {
                result.putSerializable("paymentInfo", this.paymentInfo as Serializable)
            } else {
                // This throws on each getArguments call, not when the action is constructed.
                throw UnsupportedOperationException(MpinInitArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
