/*
 * Turns SimulatorApi responses into the dornebex types used by the collect-payment flow, or
 * returns them unchanged. getPaymentInstruments flattens resolved debit options to bank code and
 * name. confirmCollectRequest maps the confirm response to a state and two ids, and confirmPayment
 * reuses it to return only the state. Listing and declining collect requests both use the VPA that
 * the vpa getter reads from shared preferences on each call.
 */
package app.data.repository

import android.content.Context
import com.valdano.simulator.app.prefs.SharedPrefProvider
import app.network.api.SimulatorApi
import com.valdano.simulator.app.util.AppLogger
import app.collect.CollectRequestAdapterItem
import com.valdano.simulator.R
import com.valdano.simulator.data.network.collectRequest.AllCollectRequestResponse
import com.valdano.simulator.data.network.collectRequest.decline.DeclineCollectRequest
import com.valdano.simulator.data.network.confirmPayment.ConfirmPaymentRequest
import com.valdano.simulator.data.network.obdaTec.ResolveIntentRequest
import com.valdano.simulator.ui.collect.CollectReqInitArgs
import dornebex.ConfirmPayment
import dornebex.DebitOption

class CollectPaymentRepositoryImpl(
    private val api: SimulatorApi,
    private val context: Context,
    private val sharedPref: SharedPrefProvider
) : CollectPaymentRepository {

    /**
     * Read at each call, so a VPA saved in settings applies to the next call; !! throws if the
     * provider returns null.
     */
    private val vpa get() = sharedPref.getString(context.getString(R.string.pref_key_vpa), "")!!


    /**
     * Each debit option keeps its type, and each bank keeps only bankCode and bankName. All other
     * response fields are dropped, and an empty debitOptions list gives an empty result.
     */
    override suspend fun getPaymentInstruments(merchantId: String, merchantTransactionId: String): List<DebitOption> {

        val response = api.resolveIntent(ResolveIntentRequest(merchantId, merchantTransactionId))

        return response.debitOptions.map { intent ->

            DebitOption(
                type = intent.type,
                options = intent.options.map { bank -> DebitOption.Option(bankCode = bank.bankCode, bankName = bank.bankName) }
            )
        }
    }

    override suspend fun confirmCollectRequest(transactionId: String, merchantId: String): ConfirmPayment {

        val response = api.confirmPayment(ConfirmPaymentRequest(merchantId, transactionId))

        // Logs the whole response object, including the fields that the mapping below drops.
        AppLogger.log("confirm payment response", response)

        // When data is null, both ids come back null but state is still set.
        return ConfirmPayment(
            state = response.state,
            transactionId = response.data?.transactionId,
            upiTransactionId = response.data?.upiTransactionId
        )
    }

    override suspend fun confirmPayment(loginId: String, args: CollectReqInitArgs, item: String): String {
        // args.merchantTransactionId fills the transactionId parameter, so the confirm request
        // carries the merchant's own transaction id.
        return confirmCollectRequest(args.merchantTransactionId, args.merchantId).state
    }

    /**
     * Uses the VPA from the settings, not one from the caller.
     */
    override suspend fun getCollectRequests(): AllCollectRequestResponse {
        return api.getCollectRequests(vpa)
    }

    override suspend fun declineRequest(item: CollectRequestAdapterItem) {
        // The decline is sent under the saved VPA, while the merchant id and the merchant
        // transaction id come from the adapter item.
        api.declineCollectRequest(vpa, DeclineCollectRequest(item.merchantId, item.merchantTransactionId))
    }

}
