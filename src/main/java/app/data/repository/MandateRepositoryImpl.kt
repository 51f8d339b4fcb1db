/*
 * Maps mandate API responses into the dornebex MandateListItem and MandateResolveIntent types and
 * passes state updates through unchanged. Listing merges each mandate's metadata with the first
 * bank of its first debit option into one row. Resolving keeps part of the metadata and only the
 * first debit option. Both mappings index the debit options directly, so a response without one
 * throws instead of giving a partial result.
 */
package app.data.repository

import app.network.api.SimulatorApi
import com.valdano.simulator.data.network.mandate.resolve.MandateResolveIntentRequest
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateRequest
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import dornebex.DebitOption
import dornebex.MandateListItem
import dornebex.MandateResolveIntent

class MandateRepositoryImpl(
    private val api: SimulatorApi,
) : MandateRepository {
    override suspend fun getActiveMandateList(deviceId: String): List<MandateListItem> {

        // Bank code, name and masked account come from debitOptions[0].options[0]. A mandate with
        // no debit option or no bank throws IndexOutOfBoundsException, which fails the whole list.
        // Any later banks are ignored, so a mandate with two banks shows only the first.
        return api.getMandates(deviceId).map { item ->

            MandateListItem(
                amount = item.mandateMetadata.amount,
                date = item.mandateMetadata.timeStampAsString,
                frequency = item.mandateMetadata.frequency,
                merchantId = item.mandateMetadata.merchantId,
                merchantTransactionId = item.mandateMetadata.merchantTransactionId,
                state = item.mandateMetadata.state,
                bankCode = item.debitOptions[0].options[0].bankCode,
                bankName = item.debitOptions[0].options[0].bankName,
                maskedAccountNo = item.debitOptions[0].options[0].maskedAccountNo,
                maxAmount = item.mandateMetadata.maxAmount,
            )
        }

    }

    /**
     * newState is sent as subscriptionState, and transactionId is sent as merchantTransactionId.
     */
    override suspend fun updateMandateState(
        merchantId: String,
        transactionId: String,
        newState: String
    ): MandateStateUpdateResponse {

        // The response is returned without mapping.
        val request = MandateStateUpdateRequest(
            merchantId = merchantId,
            merchantTransactionId = transactionId,
            subscriptionState = newState
        )

        return api.updateMandateState(request)
    }

    override suspend fun resolveIntent(merchantId: String, txnId: String): MandateResolveIntent {

        // Unlike the listing, each bank here is built from only its code and name, so no masked
        // account number is carried.
        val response = api.resolveMandateIntent(MandateResolveIntentRequest(merchantId, txnId))

        // Only the first debit option survives, with its type and all its banks; an empty list
        // throws.
        return MandateResolveIntent(
            mandateMetadata = MandateResolveIntent.MandateMetadata(
                merchantId = response.mandateMetadata.merchantId,
                amount = response.mandateMetadata.amount,
                frequency = response.mandateMetadata.frequency,
                maxAmount = response.mandateMetadata.maxAmount
            ),
            debitOption = DebitOption(
                type = response.debitOptions.get(0).type,
                options = response.debitOptions.get(0).options.map { bank ->
                    DebitOption.Option(bank.bankCode, bank.bankName)
                }
            )
        )


    }
}
