/*
 * Handles the update dialog's cancel according to the update type it was built with.
 */
package com.valdano.simulator.ui.base

import android.app.Activity
import android.content.DialogInterface
import com.valdano.simulator.services.ForceUpdateChecker

/**
 * The update dialog's Cancel button: a forced update closes the app, any other update only closes
 * the dialog.
 */
class CancelClickListener(
    private val updateType: ForceUpdateChecker.UpdateType,
    private val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (updateType == ForceUpdateChecker.UpdateType.FORCE_UPDATE) {
            // finishAffinity ends this activity and every activity below it in the task that
            // shares its affinity.
            activity.finishAffinity()
        } else {
            // The dialog may be null, and then nothing happens.
            dialog?.dismiss()
        }
    }
}
