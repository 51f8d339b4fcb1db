/*
 * Response types for the collect-request listing: a list class and its row type.
 */
package com.valdano.simulator.data.network.collectRequest

import androidx.annotation.Keep

/**
 * The open collect requests of one VPA; the type is itself the list. Amounts are paise in strings.
 */
@Keep
class AllCollectRequestResponse : ArrayList<AllCollectRequestResponse.CollectRequest>() {
    @Keep
    data class CollectRequest(
        val merchantId: String,
        val merchantTransactionId: String,
        val merchantName: String,
        val payer: String,
        val amount: String,
        val note: String,
        val referenceId: String
    )
}
