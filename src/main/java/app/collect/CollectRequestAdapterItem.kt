/*
 * Immutable row data; equality over all five fields decides whether a row redraws.
 */
package app.collect

data class CollectRequestAdapterItem(
    val merchantId: String,
    @JvmField
    val name: String,
    @JvmField
    val amount: String,
    @JvmField
    val imageUrl: String,
    val merchantTransactionId: String
)
