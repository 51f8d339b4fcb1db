package app.data.repository

import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import dornebex.MandateListItem
import dornebex.MandateResolveIntent

interface MandateRepository {

    /**
     * Mandates are listed per device: pass the device id.
     */
    suspend fun getActiveMandateList(deviceId: String): List<MandateListItem>

    /**
     * The state string is passed through as-is; nothing here checks its value.
     */
    suspend fun updateMandateState(merchantId: String, transactionId: String, newState: String): MandateStateUpdateResponse

    /**
     * Sends the merchant id (mid) and the transaction reference (tr) of the mandate URL.
     */
    suspend fun resolveIntent(merchantId: String, txnId: String): MandateResolveIntent
}
