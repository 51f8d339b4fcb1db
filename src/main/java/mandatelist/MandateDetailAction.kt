/*
 * Navigation from the mandate list to its detail screen.
 */
package mandatelist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valdano.simulator.R
import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailArgs

/**
 * Mandate list -> detail, with the chosen mandate under "mandateDetail".
 */
data class MandateDetailAction(
    val mandateDetail: MandateDetailArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.action_mandateListFragment_to_mandateDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the one MandateDetailArgs reads on the other side; the args are
        // stored as Parcelable.
        result.putParcelable("mandateDetail", this.mandateDetail)
        return result
    }
}
