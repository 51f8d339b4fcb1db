package ixrarex

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Always suspends first, then rethrows the exception from the default dispatcher.
suspend fun suspendAndThrow(e: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { c ->
    Dispatchers.Default.dispatch(c.context, Runnable { c.intercepted().resumeWithException(e) })
    // Returning the marker forces a real suspension; the dispatched runnable resumes the caller
    // later with the exception.
    COROUTINE_SUSPENDED
}
