package app.data.repository

import app.collect.CollectRequestAdapterItem
import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import dornebex.ConfirmPayment
import dornebex.DebitOption

/**
 * Listing and declining take no VPA, so the implementation must supply the payer VPA itself.
 */
interface CollectPaymentRepository {

    suspend fun getPaymentInstruments(merchantId: String, merchantTransactionId: String): List<DebitOption>

    suspend fun confirmCollectRequest(transactionId: String, merchantId: String): ConfirmPayment

    /**
     * Confirms the collect request in args and returns the state (SUCCESS, PENDING or FAILED); the
     * login id and the chosen option are not sent.
     */
    suspend fun confirmPayment(loginId: String, args: CollectReqInitArgs, item: String): String

    suspend fun getCollectRequests(): AllCollectRequestResponse


    suspend fun declineRequest(item: CollectRequestAdapterItem)

}
