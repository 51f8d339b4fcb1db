/*
 * Holds the mandate screen's display values as LiveData strings for observers; populate fills them
 * all in one call from the mandate details.
 */
package app.mandate

import androidx.lifecycle.MutableLiveData

/**
 * Fields start as empty strings, so bound views show blank text until populate runs.
 */
data class MandateIntentScreenData(
        @JvmField
        val merchantName: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val merchantVpa: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val amount: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val merchantImageURL: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val frequency: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val instrumentName: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val instrumentType: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val instrumentImageURL: MutableLiveData<String> = MutableLiveData(""),
        @JvmField
        val maxAmount: MutableLiveData<String> = MutableLiveData("")


) {
    /**
     * Assigns through value, which LiveData only allows on the main thread; the merchant name is
     * always set to the fixed text "MERCHANT".
     */
    fun populate(amount: String, id: String, frequency: String, instrumentName: String, instrumentType: String, instrumentId: String, maxAmount: String) {
        this.merchantName.value = "MERCHANT"
        this.merchantVpa.value = id
        this.amount.value = amount
        this.maxAmount.value = maxAmount
        // Image URLs put the merchant id or instrumentId unencoded into a fixed path, so id "abc"
        // gives a URL ending in "abc.png".
        val url = "https://images.example/images/merchants/128/128/${id}.png"
        this.merchantImageURL.value = url
        this.frequency.value = frequency
        this.instrumentName.value = instrumentName
        this.instrumentType.value = instrumentType
        val instrumentImageURL = "https://images.example/images/banks/128/128/${instrumentId}.png"
        this.instrumentImageURL.value = instrumentImageURL

    }

}
