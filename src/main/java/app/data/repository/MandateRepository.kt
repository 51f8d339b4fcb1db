package app.data.repository

import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import dornebex.MandateListItem
import dornebex.MandateResolveIntent

interface MandateRepository {

    suspend fun getActiveMandateList(vpa: String): List<MandateListItem>

    /**
     * The state string is passed through as-is; nothing here checks its value.
     */
    suspend fun updateMandateState(mandateId: String, vpa: String, state: String): MandateStateUpdateResponse

    suspend fun resolveIntent(intentUri: String, vpa: String): MandateResolveIntent
}
