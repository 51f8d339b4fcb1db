/*
 * Holds the outcome of a UPI payment made for an external merchant and maps its textual status to
 * a two-digit code. The custom hashCode folds in the constant flag, while the data-class equals
 * still compares only the four constructor values.
 */
package app.upi.result

import timber.log.Timber

data class ExternalUpiPayResponse(
    val status: String,
    val transactionRef: String,
    val transactionId: String?,
    val upiTransactionId: String?
) {
    /**
     * Matching is exact and case-sensitive: "SUCCESS" gives "00", but a lowercase "success" falls
     * to the else branch, is logged and yields null.
     */
    fun getStatusCode(): String? {
        return when (status) {
            "SUCCESS" -> "00"
            "FAILED" -> "01"
            "PENDING" -> "02"

            else -> {
                Timber.d("unexpected status = $status found, should be of enum type UpiPaymentConfirmStatus")
                null
            }
        }
    }

    val isExternalMerchant = true

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (if (isExternalMerchant) 1 else 0)
        result = 31 * result + transactionRef.hashCode()
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (upiTransactionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ExternalUpiPayResponse(status=$status, isExternalMerchant=$isExternalMerchant, " +
            "transactionRef=$transactionRef, transactionId=$transactionId, upiTransactionId=$upiTransactionId)"
}
