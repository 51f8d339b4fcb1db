/*
 * Coroutine exception handler that, only on API 26 and 27, passes each exception to the
 * uncaught-exception pre-handler that reflection finds on Thread. The lookup runs once and is
 * cached in _preHandler; on other API levels the handler does nothing.
 */
package app.coroutines.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine exception handler that delegates exceptions to [Thread.getUncaughtExceptionPreHandler]
 */
internal class AndroidExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Holds this as a not-looked-up-yet marker, then the Method or null; a cached null stops later
     * lookups, and Volatile publishes the result across threads.
     */
    @Volatile
    private var _preHandler: Any? = this

    // The public static pre-handler getter, or null if it is missing or not accessible
    private fun preHandler(): Method? = try {
        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").let {
            // A method that is not public or not static is treated as absent.
            if (Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)) it else null
        }
    } catch (e: Throwable) {
        null
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            @Suppress("UNCHECKED_CAST")
            val preHandler = when (_preHandler) {
                this -> { // not computed yet
                    preHandler().also { _preHandler = it }
                }
                else -> _preHandler
            } as Method?
            val uncaughtExceptionPreHandler = preHandler?.invoke(null)
            val uncaughtExceptionHandler = uncaughtExceptionPreHandler as? Thread.UncaughtExceptionHandler
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
