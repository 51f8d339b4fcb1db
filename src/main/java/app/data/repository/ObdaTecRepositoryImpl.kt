/*
 * Backs ObdaTecRepository with SimulatorApi. Resolving an intent maps each debit option to its
 * type plus bank codes and names. It then wraps those options with the response's success, type
 * and paymentType values. Confirming maps the response to a state and two optional ids.
 */
package app.data.repository

import app.network.api.SimulatorApi
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.data.network.confirmPayment.ConfirmPaymentRequest
import com.valdano.simulator.data.network.obdaTec.ResolveIntentRequest
import dornebex.ConfirmPayment
import dornebex.DebitOption
import dornebex.ResolveIntent

class ObdaTecRepositoryImpl(
    private val api: SimulatorApi
) : ObdaTecRepository {

    override suspend fun getPaymentInstruments(merchantId: String, merchantTransactionId: String): ResolveIntent {

        val response = api.resolveIntent(ResolveIntentRequest(merchantId, merchantTransactionId))

        // Each bank keeps only its code and name. An empty debitOptions list gives an empty list,
        // not an error.
        val debitOptions = response.debitOptions.map { intent ->

            DebitOption(
                type = intent.type,
                options = intent.options.map { bank -> DebitOption.Option(bankCode = bank.bankCode, bankName = bank.bankName) }
            )
        }

        return ResolveIntent(
            debitOptions = debitOptions,
            success = response.success,
            type = response.type,
            paymentType = response.paymentType
        )

    }

    /**
     * The parameters run merchantId then transactionId, the reverse of confirmCollectRequest in
     * the collect repository, so positional calls must follow this order.
     */
    override suspend fun confirmPayment(merchantId: String, transactionId: String): ConfirmPayment {

        val response = api.confirmPayment(ConfirmPaymentRequest(merchantId, transactionId))

        // Logs the full response before the mapping drops any fields.
        AppLogger.log("confirm payment response", response)

        // If data is null, both ids are null but the state is still returned.
        return ConfirmPayment(
            state = response.state,
            transactionId = response.data?.transactionId,
            upiTransactionId = response.data?.upiTransactionId
        )

    }

}
