/*
 * Holds the merchant and transaction identifiers sent when resolving a mandate intent.
 */
package com.valdano.simulator.data.network.mandate.resolve

import androidx.annotation.Keep

@Keep
data class MandateResolveIntentRequest(
    val merchantId: String,
    val merchantTransactionId: String,
)
