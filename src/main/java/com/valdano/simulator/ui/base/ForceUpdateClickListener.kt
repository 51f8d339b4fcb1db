/*
 * Sends the user from the update dialog to this app's store listing.
 */
package com.valdano.simulator.ui.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.valdano.simulator.app.util.AppLogger

/**
 * The update dialog's Update button: opens this package's store page, started for a result under
 * the given request code.
 */
class ForceUpdateClickListener(
    private val activity: Activity,
    private val newVersion: String,
    private val code: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // newVersion is used only in this log line.
        AppLogger.info("Opening the store page to update to $newVersion")
        // The package name in the query picks the listing for whatever package this build has.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
        // The request code comes back in onActivityResult, so the caller can tell this return
        // apart; the dialog is not dismissed here.
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), code)
    }
}
