/*
 * Immutable data class that pairs a merchant id with a merchant transaction id.
 */
package com.valdano.simulator.data.network.confirmPayment

import androidx.annotation.Keep

@Keep
data class ConfirmPaymentRequest(
    val merchantId: String,
    val merchantTransactionId: String
)
