/*
 * Builds the navigation action from the one-click payment screen to the result destination;
 * getArguments puts args in a Bundle under "resultInitArgs", the key the destination reads.
 */
package app.nav.results

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultInitArgs
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionOneClickPaymentFragmentToResultFragment(
    val args: ResultInitArgs
) : NavDirections {
    override fun getActionId() = R.id.action_oneClickPaymentFragment_to_resultFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks the declared type rather than the instance, so every call takes one fixed branch,
        // Parcelable ahead of Serializable.
        if (Parcelable::class.java.isAssignableFrom(ResultInitArgs::class.java)) {
            result.putParcelable("resultInitArgs", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultInitArgs::class.java)) {
            result.putSerializable("resultInitArgs", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(ResultInitArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun toString(): String = "ActionOneClickPaymentFragmentToResultFragment(resultInitArgs=$args)"
}
