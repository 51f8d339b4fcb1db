/*
 * Resolves a mandate intent URL into the view model's intent holder. It asks the mandate
 * repository using the URL's merchant id and transaction reference.
 */
package app.mandate

import app.data.model.IntentData
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.mandate.intent.MandateIntentViewModel

/**
 * Any exception is logged and its message is shown through intentUrl rather than propagated.
 */
internal suspend fun MandateIntentViewModel.resolveIntentFlow(intentUrl: String) {
    try {
        AppLogger.logMessage("extracting data from intent url")
        // Set before the network call, so intentData holds the new URL even when resolution fails
        // later.
        intentData = IntentData(intentUrl)
        commonUtils.prepare()
        // A URL without tr sends an empty transaction reference.
        val txnId = intentData.getParam("tr")
        val resp = mandateRepository.resolveIntent(intentData.merchantId(), txnId = txnId)
        val instrumentType = resp.debitOption.type
        // first() throws when options is empty, which ends in the catch below and leaves
        // intentHolder unchanged.
        val debitOption = resp.debitOption.options.first()

        // Only the first debit option's bank fills the holder; any other options are ignored.
        intentHolder.populate(
            resp.mandateMetadata.amount,
            resp.mandateMetadata.merchantId,
            frequency = resp.mandateMetadata.frequency,
            instrumentName = debitOption.bankName,
            instrumentType = instrumentType,
            instrumentId = debitOption.bankCode,
            maxAmount = resp.mandateMetadata.maxAmount
        )
    } catch (e: Exception) {
        AppLogger.logException(e)
        // An exception without a message posts null.
        mutableIntentUrl.value = e.message
    }
}
