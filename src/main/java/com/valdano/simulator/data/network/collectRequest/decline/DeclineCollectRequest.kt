/*
 * Immutable data class that pairs a merchant id with a merchant transaction id.
 */
package com.valdano.simulator.data.network.collectRequest.decline

import androidx.annotation.Keep

@Keep
data class DeclineCollectRequest(
    val merchantId: String,
    val merchantTransactionId: String
)
