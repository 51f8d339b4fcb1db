/*
 * Logger tree that sends error, warning and info messages to Crashlytics as log lines, also
 * records the exception for errors that carry one, then asks Crashlytics to send queued reports.
 */
package app.inject

import android.util.Log
import com.valdano.simulator.app.util.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReportingTree : AppLogger.Tree() {
    override fun isLoggable(priority: Int): Boolean {
        return priority in listOf(Log.ERROR, Log.WARN, Log.INFO)
    }

    override fun log(priority: Int, message: String, throwable: Exception?) {

        FirebaseCrashlytics.getInstance().log(message)
        if (priority == Log.ERROR && throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        FirebaseCrashlytics.getInstance().sendUnsentReports()

    }
}
