/*
 * Payment stages, from connecting through pending to failure or success.
 */
package app.payment.result

enum class PaymentResultState {
    CONNECTING,
    STARTED,
    PENDING,
    FAILED,
    SUCCESS
}
