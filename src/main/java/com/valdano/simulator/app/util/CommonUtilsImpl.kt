/*
 * Implements CommonUtils by reading settings through SharedPrefProvider, package data through the
 * package manager, and the platform device id. A generated fallback id is kept in encrypted
 * preferences. Waits go through coroutine delay, so callers must run inside a coroutine.
 */
package com.valdano.simulator.app.util

import android.content.Context
import android.provider.Settings
import com.valdano.simulator.app.prefs.SharedPrefProvider
import java.util.UUID
import kotlinx.coroutines.delay
import prefs.EncryptedPrefProvider

class CommonUtilsImpl(
    private val context: Context,
    private val sharedPrefProvider: SharedPrefProvider,
    private val encryptedPrefProvider: EncryptedPrefProvider
) : CommonUtils {

    companion object {
        // The keys of res/xml/preference_screen, which the settings screen edits.
        const val KEY_BASE_URL = "base_url"
        const val KEY_ENVIRONMENT = "environment"
        const val ENVIRONMENT_PROD = "prod"
        // The backend stand-in on this machine, until the setting says otherwise.
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
        /**
         * Key in the encrypted store for the id made when ANDROID_ID is unavailable.
         */
        const val KEY_DEVICE_ID = "device_id"
        /**
         * prepare() waits this many seconds.
         */
        const val PREPARE_SECONDS = 1L
    }

    override fun getBaseUrl(): String {
        // The value is trimmed first, so a setting of only spaces counts as unset.
        val url = sharedPrefProvider.getString(KEY_BASE_URL, null)?.trim()
        if (url.isNullOrEmpty()) return DEFAULT_BASE_URL
        // A missing trailing slash is added, so "x/api" becomes "x/api/" and callers can rely on
        // the slash.
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * An unset environment counts as test mode. Only a value exactly equal to ENVIRONMENT_PROD,
     * case included, returns false.
     */
    override fun isTestMode(): Boolean =
        sharedPrefProvider.getString(KEY_ENVIRONMENT, null) != ENVIRONMENT_PROD

    /**
     * The platform's ANDROID_ID, or else an id made once and kept in the encrypted preferences.
     */
    override fun getDeviceId(): String {
        // A null or empty ANDROID_ID falls through to the stored id.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() }?.let { return it }
        // A stored id is returned as is, so the value stays the same from call to call.
        encryptedPrefProvider.getString(KEY_DEVICE_ID)?.let { return it }
        // An id is made and saved only when neither source has one; later calls read it back.
        val id = UUID.randomUUID().toString()
        encryptedPrefProvider.putString(KEY_DEVICE_ID, id)
        return id
    }

    override fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override suspend fun delayFor(seconds: Long) {
        // Seconds become milliseconds, so delayFor(2) waits 2000 ms.
        delay(seconds * 1000)
    }

    override suspend fun prepare() {
        delayFor(PREPARE_SECONDS)
    }
}
