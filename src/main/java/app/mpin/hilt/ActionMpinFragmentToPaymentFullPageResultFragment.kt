/*
 * Builds a navigation action to the full-page payment result destination, carrying one args value
 * that getArguments stores in a Bundle under the key "paymentInfo", the key the receiving side
 * must read.
 */
package app.mpin.hilt

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.R
import com.valdano.simulator.ui.collect.result.PaymentFullPageInitArgs
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionMpinFragmentToPaymentFullPageResultFragment(
    val args: PaymentFullPageInitArgs
) : NavDirections {
    override fun getActionId() = R.id.action_mpinFragment_to_paymentFullPageResultFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        when {
            // Tested on the declared class, not the instance, so every call takes the same branch;
            // Parcelable is chosen first if both apply.
            Parcelable::class.java.isAssignableFrom(PaymentFullPageInitArgs::class.java) -> {
                result.putParcelable("paymentInfo", this.args as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(PaymentFullPageInitArgs::class.java) -> {
                result.putSerializable("paymentInfo", this.args as Serializable)
            }

            else -> throw UnsupportedOperationException(PaymentFullPageInitArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun toString(): String = "ActionMpinFragmentToPaymentFullPageResultFragment(paymentInfo=$args)"
}
