/*
 * Holds the four LiveData values a payment screen binds to, filled either from a collect request
 * or from a pay intent. Both setters write the header and the amount, but only setData writes the
 * icon, so setScreenData leaves any earlier icon in place.
 */
package payment

import androidx.lifecycle.MutableLiveData
import app.adapter.BindingAdapters

/**
 * What a payment screen shows: a heading, the amount (editable), a subtitle and an icon URL.
 * Values are set directly, so the setters must run on the main thread.
 */
class PaymentInfoData {

    @JvmField
    val headerState = MutableLiveData<String>()

    @JvmField
    val amountState = MutableLiveData<String>()

    @JvmField
    val subtitleState = MutableLiveData<String>()

    @JvmField
    val iconState = MutableLiveData<String>()

    /**
     * A collect request: the merchant's name, amount, logo and message.
     */
    fun setData(merchantName: String?, amount: String?, merchantId: String?, message: String?) {
        headerState.value = merchantName
        amountState.value = amount
        iconState.value = BindingAdapters.merchantImageUrl(merchantId)
        subtitleState.value = message
    }

    /**
     * A pay intent: the payee's name, the amount, and the payee's VPA above the note.
     */
    fun setScreenData(name: String, amount: String, vpa: String, txnNote: String) {
        headerState.value = name
        amountState.value = amount
        // Empty parts are dropped before joining, so a VPA with an empty note gives just the VPA
        // with no trailing newline, and two empty parts give an empty subtitle.
        subtitleState.value = listOf(vpa, txnNote).filter { it.isNotEmpty() }.joinToString("\n")
    }
}
