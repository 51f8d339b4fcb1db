package app.data.repository

import android.content.Context
import app.data.local.SharedPrefProvider
import app.network.api.SimulatorApi
import app.util.AppLogger
import com.valdano.simulator.R
import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import com.valdano.simulator.data.network.collectRequest.decline.DeclineCollectRequest
import com.valdano.simulator.data.network.confirmPayment.ConfirmPaymentRequest
import com.valdano.simulator.data.network.obdaTec.ResolveIntentRequest
import dornebex.ConfirmPayment
import dornebex.DebitOptions

class CollectPaymentRepositoryImpl(
    private val api: SimulatorApi,
    context: Context,
    sharedPref: SharedPrefProvider
) : CollectPaymentRepository {

    /**
     * Read once at construction, so a VPA saved later is not seen by this instance; !! throws if
     * the provider returns null.
     */
    private val vpa = sharedPref.getString(context.getString(R.string.pref_key_vpa), "")!!


    override suspend fun getPaymentInstruments(intentUri: String, payerVpa: String): List<DebitOptions> {

        val response = api.resolveIntent(ResolveIntentRequest(intentUri, payerVpa))

        // Each bank keeps only its code and name; order of options and banks follows the response.
        return response.debitOptions.map { intent ->

            DebitOptions(
                type = intent.type,
                permittedOptions = intent.options.map { bank -> DebitOptions.DebitBankOption(bankCode = bank.bankCode, bankName = bank.bankName) }
            )
        }
    }

    override suspend fun confirmCollectRequest(transactionId: String, vpaId: String): ConfirmPayment {

        val response = api.confirmPayment(ConfirmPaymentRequest(transactionId, vpaId))

        // Logs the whole response, since the mapping below keeps only state and two ids.
        AppLogger.log("confirm payment response", response)

        // A response without data still maps: both ids become null and only state is set.
        return ConfirmPayment(
            state = response.state,
            merchantTransactionId = response.data?.transactionId,
            upiTransactionId = response.data?.upiTransactionId
        )
    }

    /**
     * Uses the VPA cached at construction, not one from the caller.
     */
    override suspend fun getCollectRequests(): AllCollectRequestResponse {
        return api.getCollectRequests(vpa)
    }

    override suspend fun declineCollectRequest(transactionId: String, reason: String) {
        api.declineCollectRequest(vpa, DeclineCollectRequest(transactionId, reason))
    }

}
