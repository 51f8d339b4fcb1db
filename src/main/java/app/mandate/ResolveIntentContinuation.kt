package app.mandate

import app.data.model.IntentData
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel

/**
 * Any exception is logged and its message is shown through errorMessage rather than propagated.
 */
internal suspend fun MandateIntentViewModel.resolveIntentFlow(intentUrl: String) {
    try {
        AppLogger.logMessage("extracting data from intent url")
        intentData = IntentData(intentUrl)
        initializer.initialize()
        val txnId = intentData.getParam("tr")
        val resp = repository.resolveIntent(intentData.url, txnId = txnId)
        val instrumentType = resp.debitOption.type
        // first() throws when options is empty, which ends in the catch below and leaves
        // intentHolder unchanged.
        val debitOption = resp.debitOption.options.first()

        intentHolder.populate(
            resp.mandateMetadata.amount,
            resp.mandateMetadata.merchantId,
            frequency = resp.mandateMetadata.frequency,
            instrumentName = debitOption.name,
            instrumentType = instrumentType,
            instrumentId = debitOption.id,
            maxAmount = resp.mandateMetadata.maxAmount
        )
    } catch (e: Exception) {
        AppLogger.logException(e)
        errorMessage.value = e.message
    }
}
