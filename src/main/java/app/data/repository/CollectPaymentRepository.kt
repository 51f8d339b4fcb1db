package app.data.repository

import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import dornebex.ConfirmPayment
import dornebex.DebitOptions

/**
 * Listing and declining take no VPA, so the implementation must supply the payer VPA itself.
 */
interface CollectPaymentRepository {

    suspend fun getPaymentInstruments(intentUri: String, payerVpa: String): List<DebitOptions>

    suspend fun confirmCollectRequest(transactionId: String, vpaId: String): ConfirmPayment

    suspend fun getCollectRequests(): AllCollectRequestResponse


    suspend fun declineCollectRequest(transactionId: String, reason: String)

}
