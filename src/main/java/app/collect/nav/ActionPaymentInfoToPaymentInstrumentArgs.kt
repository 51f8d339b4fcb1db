/*
 * Navigation directions for the action id returned by getActionId, carrying one CollectReqInitArgs
 * under the key paymentInfo. getArguments packs it as Parcelable if that class implements
 * Parcelable, otherwise as Serializable, and throws when it implements neither. Equality and hash
 * depend only on paymentInfo.
 */
package app.collect.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import java.io.Serializable

class ActionPaymentInfoToPaymentInstrumentArgs(
        val paymentInfo: CollectReqInitArgs
) : NavDirections {
    override fun getActionId() = R.id.action_paymentInfoFragment_to_paymentInstrumentDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class, so the branch is fixed per build; Parcelable
            // wins when both interfaces are implemented.
            if (Parcelable::class.java.isAssignableFrom(CollectReqInitArgs::class.java)) {
                result.putParcelable("paymentInfo", this.paymentInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CollectReqInitArgs::class.java)) {
                result.putSerializable("paymentInfo", this.paymentInfo as Serializable)
            } else {
                throw UnsupportedOperationException(CollectReqInitArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so a subclass instance never equals this one.
        if (other?.javaClass != javaClass) return false

        other as ActionPaymentInfoToPaymentInstrumentArgs

        if (paymentInfo != other.paymentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentInfo.hashCode()
    }

    override fun toString(): String {
        return "ActionPaymentInfoFragmentToPaymentInstrumentDialogFragment(paymentInfo=$paymentInfo)"
    }
}
