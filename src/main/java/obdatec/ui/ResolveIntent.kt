/*
 * Turns a payment intent URL into the data the intent screen shows, as an extension on
 * ObdaTecViewModel. The URL is parsed into the view model's intentData. The payee name, amount,
 * VPA and note go to the tracker before any network call. The repository is then asked for the
 * payment instruments of the intent's merchant and its tr reference, and the ACCOUNT debit options
 * are flattened into AmountInfo rows. On success, loading is cleared and ObdaTecUIData is set with
 * the response's payment type and the rows; on failure, the error is logged and loading is cleared
 * instead.
 */
package obdatec.ui

import app.data.model.IntentData
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.model.ObdaTecUIData
import obdatec.adapter.AmountInfo

suspend fun ObdaTecViewModel.resolveIntent(intentUrl: String) {
    try {
        AppLogger.instance.log("extracting data from intent url")
        // Any exception from parsing, the API call or the transform ends in the catch below, and
        // no UI data is posted.
        intentData = IntentData(intentUrl)

        AppLogger.instance.log("setting screen data")
        tracker.setScreenData(
            name = intentData.getParam("pn"),
            amount = intentData.getParam("am"),
            vpa = intentData.getParam("pa"),
            txnNote = intentData.getParam("tn")
        )

        AppLogger.instance.log("calling api to resolve intent")
        // The merchant id and the intent's tr parameter together name the transaction whose
        // instruments are fetched.
        val response = obdaTecRepository.getPaymentInstruments(intentData.merchantId(), intentData.getParam("tr"))

        AppLogger.instance.log("transforming data to show on ui")
        val list = mutableListOf<AmountInfo>()
        for (i in response.debitOptions) {
            // Only debit options of type "ACCOUNT" become list rows; other types are dropped.
            if (i.type == "ACCOUNT") {
                // Every option of an ACCOUNT entry becomes one row, and each row carries the same
                // full intent amount: two ACCOUNT entries with two options and one option give
                // three rows, each with am "250.50" read as 250.5.
                for (j in i.options) {
                    list.add(
                        AmountInfo(
                            amount = (intentData.getParam("am")).toFloat(),
                            bankCode = j.bankCode,
                            bankName = j.bankName,
                            bankLogo = "https://img.cdn.example/images/banks/64/64/${j.bankCode}.png"
                        )
                    )
                }
            }
        }
        // Loading is cleared before the data is posted.
        mutableLoading.setValue(false)
        mutableUiData.setValue(
            ObdaTecUIData(
                paymentType = response.paymentType,
                bankAccountOptions = list
            )
        )
    } catch (e: Exception) {
        AppLogger.instance.logError(e)
        mutableLoading.setValue(false)
        // The exception message is shown to the user as is and may be null.
        mutableMessage.setValue(e.message)
    }
}
