package app.data.repository

import dornebex.ConfirmPayment
import dornebex.ResolveIntent

interface ObdaTecRepository {

    /**
     * Unlike the collect flow, this keeps success, type and paymentType alongside the debit
     * options.
     */
    suspend fun getPaymentInstruments(intentUri: String, payerVpa: String): ResolveIntent

    suspend fun confirmPayment(transactionId: String, vpaId: String): ConfirmPayment

}
