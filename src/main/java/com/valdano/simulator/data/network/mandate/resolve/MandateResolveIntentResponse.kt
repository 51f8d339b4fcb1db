/*
 * Gson maps the resolve-intent reply into mandate metadata plus the list of debit options on
 * offer.
 */
package com.valdano.simulator.data.network.mandate.resolve

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdano.simulator.data.network.common.DebitOption

@Keep
data class MandateResolveIntentResponse(
    @SerializedName("mandateMetadata")
    val mandateMetadata: MandateMetadata,
    @SerializedName("debitOptions")
    val debitOptions: List<DebitOption>
) {
    /**
     * All four values stay strings exactly as received, so this class neither parses amount and
     * maxAmount as numbers nor checks one against the other.
     */
    @Keep
    data class MandateMetadata (
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("frequency")
        val frequency: String,
        @SerializedName("maxAmount")
        val maxAmount: String
    )
}
