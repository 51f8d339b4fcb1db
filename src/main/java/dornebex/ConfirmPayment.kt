/*
 * Carries a payment's state with nullable transactionId and upiTransactionId values.
 */
package dornebex

data class ConfirmPayment(
    val state: String,
    val transactionId: String?,
    val upiTransactionId: String?
)
