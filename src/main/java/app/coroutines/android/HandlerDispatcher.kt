/*
 * Abstract main dispatcher whose subclasses must also implement delayed resumption through Delay.
 */
package app.coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay
