/*
 * Describes the navigation action from the mandate intent screen to the MPIN screen, carrying one
 * MpinInitArgs value that getArguments stores in a Bundle under the key "paymentInfo".
 */
package app.mandate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs
import java.io.Serializable

data class ActionMandateIntentFragmentToMpinFragment(
        val paymentInfo: MpinInitArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.action_mandateIntentFragment_to_mpinFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Decided by the declared class, not the instance: Parcelable is preferred over
        // Serializable, and a type implementing neither makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(MpinInitArgs::class.java)) {
            result.putParcelable("paymentInfo", this.paymentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MpinInitArgs::class.java)) {
            result.putSerializable("paymentInfo", this.paymentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MpinInitArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
