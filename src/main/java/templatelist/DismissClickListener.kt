/*
 * A dialog button handler that only dismisses the dialog, and does nothing when the dialog is
 * null.
 */
package templatelist

import android.content.DialogInterface

/**
 * The set-template dialog's No button: closes the dialog and sets nothing.
 */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
