/*
 * Puts settings-derived URL and mode, device and package identity, and coroutine waits behind one
 * interface.
 */
package com.valdano.simulator.app.util

/**
 * App-wide values read from the settings and the package, and the waits the screens use.
 */
interface CommonUtils {

    /**
     * The simulator backend's base URL from the settings; it always ends in "/".
     */
    fun getBaseUrl(): String

    /**
     * True unless the hidden environment setting is "prod".
     */
    fun isTestMode(): Boolean

    /**
     * Stays the same for this install.
     */
    fun getDeviceId(): String

    /**
     * The installed versionName, or empty when the package has none.
     */
    fun getAppVersion(): String

    /**
     * Suspends the coroutine without blocking its thread.
     */
    suspend fun delayFor(seconds: Long)

    /**
     * A short pause that lets a loading state show before and after a call.
     */
    suspend fun prepare()
}
