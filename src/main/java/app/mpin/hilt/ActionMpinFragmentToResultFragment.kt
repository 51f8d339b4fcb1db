/*
 * Builds a navigation action from the MPIN screen to the result destination, storing args in a
 * Bundle under the key "resultInitArgs" for the destination to read back.
 */
package app.mpin.hilt

import android.os.Bundle
import android.os.Parcelable
import com.valdano.simulator.R
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultInitArgs
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionMpinFragmentToResultFragment(
    val args: ResultInitArgs
) : NavDirections {
    override fun getActionId() = R.id.action_mpinFragment_to_resultFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs on the declared class, so the branch never varies per call;
        // Parcelable is preferred over Serializable.
        if (Parcelable::class.java.isAssignableFrom(ResultInitArgs::class.java)) {
            result.putParcelable("resultInitArgs", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultInitArgs::class.java)) {
            result.putSerializable("resultInitArgs", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(ResultInitArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun toString(): String = "ActionMpinFragmentToResultFragment(resultInitArgs=$args)"
}
