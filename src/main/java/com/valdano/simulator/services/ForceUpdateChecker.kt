/*
 * Checks, each time the observed owner starts, whether the app's version matches the one published
 * in Firebase Remote Config, and reports the outcome to a listener. onStart fetches and activates
 * remote values, then compares the latest_version string with the app's own version. It uses the
 * is_force_update_required flag to pick one of three update types. The listener is held only until
 * onDestroy clears it.
 */
package com.valdano.simulator.services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valdano.simulator.app.util.CommonUtils

class ForceUpdateChecker(
    private val commonUtils: CommonUtils,
    private var listener: UpdateListener?
): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the listener here means a fetch that completes after destruction calls no one.
        listener = null
    }

    override fun onStart(owner: LifecycleOwner) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch()
            // Fetched values become readable only once activated; a failed fetch fails the task.
            .onSuccessTask { remoteConfig.activate() }
            .addOnCompleteListener { task ->
                val latestVersion = remoteConfig.getString("latest_version")
                val currentVersion = commonUtils.getAppVersion()
                val isForceUpdateRequired = remoteConfig.getBoolean("is_force_update_required")

                // A failed fetch, or an empty version on either side, produces no callback at all.
                if(task.isSuccessful && latestVersion.isNotEmpty() && currentVersion.isNotEmpty()) {
                    when {
                        // Versions are compared only for equality: latest "2.0" against current
                        // "1.9" gives FORCE_UPDATE with the flag true and NORMAL_UPDATE with it
                        // false.
                        isForceUpdateRequired && latestVersion != currentVersion -> {
                            listener?.onUpdateRequired(latestVersion, UpdateType.FORCE_UPDATE)
                        }
                        latestVersion != currentVersion -> {
                            listener?.onUpdateRequired(latestVersion, UpdateType.NORMAL_UPDATE)
                        }
                        else -> {
                            // Matching versions still notify the listener, with NO_UPDATE.
                            listener?.onUpdateRequired(latestVersion, UpdateType.NO_UPDATE)
                        }
                    }
                }
            }
    }

    enum class UpdateType {
        FORCE_UPDATE,
        NORMAL_UPDATE,
        NO_UPDATE
    }

    interface UpdateListener {
        fun onUpdateRequired(newVersion: String, updateType: UpdateType)
    }
}
