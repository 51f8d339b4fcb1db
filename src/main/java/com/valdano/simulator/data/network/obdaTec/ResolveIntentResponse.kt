/*
 * Response model that Gson fills from the JSON keys named in each annotation: debit options, a
 * success flag, a type string and an optional payment type.
 */
package com.valdano.simulator.data.network.obdaTec

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdano.simulator.data.network.common.DebitOption
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.PaymentType

@Keep
data class ResolveIntentResponse(
    @SerializedName("debitOptions")
    val debitOptions: List<DebitOption>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("paymentType")
    val paymentType: PaymentType? = null
)
