/*
 * Declares how a merchant transaction is resolved to its payment instruments and how that payment
 * is confirmed.
 */
package app.data.repository

import dornebex.ConfirmPayment
import dornebex.ResolveIntent

interface ObdaTecRepository {

    suspend fun getPaymentInstruments(merchantId: String, merchantTransactionId: String): ResolveIntent

    suspend fun confirmPayment(merchantId: String, transactionId: String): ConfirmPayment

}
