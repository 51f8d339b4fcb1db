@file:JvmName("j_2")

package wb

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Reference to emit, cast so that it can be invoked with any collector and any value
@Suppress("UNCHECKED_CAST")
@JvmField
val a_5: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
