/*
 * Pairs mandate metadata (merchant, amount, frequency, maxAmount, all strings) with the
 * DebitOption offering bank choices.
 */
package dornebex

data class MandateResolveIntent(
    val mandateMetadata: MandateMetadata,
    val debitOption: DebitOption
) {
    data class MandateMetadata(
        val merchantId: String,
        val amount: String,
        val frequency: String,
        val maxAmount:String
    )
}
