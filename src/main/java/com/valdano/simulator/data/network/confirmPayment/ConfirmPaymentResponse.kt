/*
 * Gson model of a response that has a state string and an optional Data payload carrying two
 * transaction ids.
 */
package com.valdano.simulator.data.network.confirmPayment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ConfirmPaymentResponse(
    @field:b_2("state")
    val state: String,
    @field:b_2("data")
    val data: Data?
) {
    @Keep
    data class Data(
        @field:b_2("transactionId")
        val transactionId: String,
        @field:b_2("upiTransactionId")
        val upiTransactionId: String
    )
}
