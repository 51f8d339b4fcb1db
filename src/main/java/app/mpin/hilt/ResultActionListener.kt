/*
 * Callbacks for starting, cancelling and retrying a payment.
 */
package app.mpin.hilt

interface ResultActionListener {
    fun onPaymentStarted()
    fun onPaymentCancelled()
    fun onRetry()
}
