/*
 * Request body naming a merchant and that merchant's transaction to resolve.
 */
package com.valdano.simulator.data.network.obdaTec

import androidx.annotation.Keep

@Keep
data class ResolveIntentRequest(
    val merchantId: String,
    val merchantTransactionId: String
)
