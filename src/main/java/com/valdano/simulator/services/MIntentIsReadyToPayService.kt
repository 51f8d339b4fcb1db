/*
 * Bound service that returns the same binder instance to every client, whatever the intent.
 */
package com.valdano.simulator.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MIntentIsReadyToPayService : Service() {
    private val binder = MIntentIsReadyToPayServiceBinder()

    override fun onBind(receivedIntent: Intent): IBinder {
        return binder
    }
}
