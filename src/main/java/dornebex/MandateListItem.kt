/*
 * Holds one mandate entry as ten non-null String fields, with amounts and date left unparsed.
 */
package dornebex

data class MandateListItem(
    val amount: String,
    val date: String,
    val frequency: String,
    val merchantId: String,
    val merchantTransactionId: String,
    val state: String,
    val bankCode: String,
    val bankName: String,
    val maskedAccountNo:String,
    val maxAmount:String,
)
