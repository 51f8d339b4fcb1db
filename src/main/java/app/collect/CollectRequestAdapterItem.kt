package app.collect

/**
 * A data class, so equality compares all five fields. Amount is kept as text.
 */
data class CollectRequestAdapterItem(
    val merchantId: String,
    val name: String,
    val amount: String,
    val imageUrl: String,
    val merchantTransactionId: String
)
