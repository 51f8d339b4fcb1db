/*
 * Describes the navigation action from the ObdaTec screen to the one-click payment screen,
 * carrying a single OneClickPaymentArgs value. getActionId names the graph action. getArguments
 * builds a new Bundle each call, keyed by the property name "oneClickPaymentArgs".
 */
package obdatec.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment.OneClickPaymentArgs
import java.io.Serializable

data class ActionObdaTecFragmentToOneClickPaymentFragment(val oneClickPaymentArgs: OneClickPaymentArgs) : NavDirections {
    override fun getActionId(): Int = R.id.action_obdaTecFragment_to_oneClickPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable takes priority over Serializable. The check looks at the declared class
            // rather than the instance, so the chosen branch never varies between calls.
            if (Parcelable::class.java.isAssignableFrom(OneClickPaymentArgs::class.java)) {
                result.putParcelable("oneClickPaymentArgs", this.oneClickPaymentArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OneClickPaymentArgs::class.java)) {
                result.putSerializable(
                    "oneClickPaymentArgs",
                    this.oneClickPaymentArgs as Serializable
                )
            } else {
                // This error surfaces only when getArguments runs, for example when the navigation
                // is performed.
                throw UnsupportedOperationException(OneClickPaymentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
