package app.data.repository

import app.network.api.SimulatorApi
import com.valdano.simulator.data.network.mandate.resolve.MandateResolveIntentRequest
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateRequest
import com.valdano.simulator.data.network.mandate.stateUpdate.MandateStateUpdateResponse
import dornebex.DebitOptions
import dornebex.MandateListItem
import dornebex.MandateResolveIntent

class MandateRepositoryImpl(
    private val api: SimulatorApi,
) : MandateRepository {
    override suspend fun getActiveMandateList(vpa: String): List<MandateListItem> {

        // Only the first bank of the first debit option is kept; an item with an empty list there
        // throws IndexOutOfBoundsException.
        return api.getMandates(vpa).map { item ->

            MandateListItem(
                endTime = item.mandateMetadata.amount,
                startTime = item.mandateMetadata.timeStampAsString,
                frequency = item.mandateMetadata.frequency,
                merchantId = item.mandateMetadata.merchantId,
                merchantTransactionId = item.mandateMetadata.merchantTransactionId,
                state = item.mandateMetadata.state,
                bankCode = item.debitOptions[0].options[0].bankCode,
                upiHandle = item.debitOptions[0].options[0].bankName,
                accountNo = item.debitOptions[0].options[0].maskedAccountNo,
                maxAmount = item.mandateMetadata.maxAmount,
            )
        }

    }

    /**
     * Named arguments follow the static type: state through MandateRepository, status through this
     * class.
     */
    override suspend fun updateMandateState(
        mandateId: String,
        vpa: String,
        status: String
    ): MandateStateUpdateResponse {

        // The mandate id goes in the id field; the response is returned without mapping.
        val request = MandateStateUpdateRequest(
            id = mandateId,
            vpa = vpa,
            state = status
        )

        return api.updateMandateState(request)
    }

    override suspend fun resolveIntent(intentUri: String, vpa: String): MandateResolveIntent {

        val response = api.resolveMandateIntent(MandateResolveIntentRequest(intentUri, vpa))

        // Type is always UPI whatever the response says, and only the first bank of the first
        // option survives; empty lists throw.
        return MandateResolveIntent(
            mandateMetadata = MandateResolveIntent.MandateMetadata(
                merchantId = response.mandateMetadata.merchantId,
                amount = response.mandateMetadata.amount,
                frequency = response.mandateMetadata.frequency,
                maxAmount = response.mandateMetadata.maxAmount
            ),
            debitOptions = DebitOptions(
                type = "UPI",
                permittedOptions = arrayListOf(
                    DebitOptions.DebitBankOption(
                        response.debitOptions.get(0).options.get(0).bankCode,
                        response.debitOptions.get(0).options.get(0).bankName,
                    )
                )
            )
        )


    }
}
