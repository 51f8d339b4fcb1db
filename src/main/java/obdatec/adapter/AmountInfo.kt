package obdatec.adapter

/**
 * One account a payment can be made from, with the amount to pay.
 */
data class AmountInfo(
    @JvmField
    val amount: Float,
    val bankCode: String,
    val bankName: String,
    val bankLogo: String
)
