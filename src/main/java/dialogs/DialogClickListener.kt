/*
 * Click listener that ends the host activity and reports cancellation to its caller.
 */
package dialogs

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A close icon: the host activity ends and its caller gets RESULT_CANCELED.
 */
class DialogClickListener(private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        fragment.requireActivity().apply {
            // The result is set before finish, so the caller receives it.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
