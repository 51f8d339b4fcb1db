/*
 * Asks for a mandate state change, naming the target subscriptionState as a plain, unchecked
 * string.
 */
package com.valdano.simulator.data.network.mandate.stateUpdate

import androidx.annotation.Keep

@Keep
data class MandateStateUpdateRequest(
    val merchantId: String,
    val merchantTransactionId: String,
    val subscriptionState: String
)
