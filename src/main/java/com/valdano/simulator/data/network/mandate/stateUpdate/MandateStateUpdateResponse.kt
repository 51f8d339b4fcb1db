/*
 * Gson decodes the reply to a mandate state update into one of three enum states.
 */
package com.valdano.simulator.data.network.mandate.stateUpdate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MandateStateUpdateResponse(
    val state: MandateRevokeState
) {
    @Keep
    enum class MandateRevokeState {
        @SerializedName("SUCCESS") SUCCESS,
        @SerializedName("PENDING") PENDING,
        @SerializedName("FAILED") FAILED,
    }
}
