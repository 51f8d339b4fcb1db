/*
 * Describes a navigation action to the global alert destination that carries one AlertInitArgs
 * value, which getArguments packs into a Bundle under the key "alertInitArgs".
 */
package app.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.alert.model.AlertInitArgs
import java.io.Serializable

data class ActionGlobalAlertFragment(
        val alertInitArgs: AlertInitArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_alertFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared type, so the same branch runs on every call; Parcelable
        // wins over Serializable, and a type that is neither throws.
        if (Parcelable::class.java.isAssignableFrom(AlertInitArgs::class.java)) {
            result.putParcelable("alertInitArgs", this.alertInitArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertInitArgs::class.java)) {
            result.putSerializable("alertInitArgs", this.alertInitArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AlertInitArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
