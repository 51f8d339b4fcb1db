/*
 * Forwards static-style logging calls to Timber at debug, info or error level. Its Tree base hides
 * Timber's tag from subclasses.
 */
package com.valdano.simulator.app.util

import timber.log.Timber

/**
 * The app's logging facade: every call goes to the Timber trees the Application plants.
 * instance and logger are this same object, for the callers that reach it through them.
 */
object AppLogger {

    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    val logger: AppLogger
        get() = this

    /**
     * JvmOverloads gives Java both a log(message) and a log(message, data).
     */
    @JvmStatic
    @JvmOverloads
    fun log(message: String, data: Any? = null) {
        // Message and data are passed as arguments, not as the format string, so a % in either
        // prints as is; log("amount", 500) logs "amount: 500".
        if (data == null) Timber.d(message) else Timber.d("%s: %s", message, data)
    }

    @JvmStatic
    fun logMessage(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = Timber.e(throwable)

    /**
     * A Timber tree that receives each logged line as (priority, message, exception).
     */
    abstract class Tree : Timber.Tree() {

        abstract fun log(priority: Int, message: String, throwable: Exception?)

        // This method is final, so subclasses implement only the three-argument log, and the tag
        // is dropped on the way.
        final override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log(priority, message, t as? Exception)
        }
    }
}
