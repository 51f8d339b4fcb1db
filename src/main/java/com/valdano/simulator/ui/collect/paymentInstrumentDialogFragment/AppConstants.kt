/*
 * Status strings that the confirm response is compared against.
 */
package com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment

/**
 * Payment states as the confirm call reports them.
 */
object AppConstants {
    const val PAYMENT_OK = "SUCCESS"
    const val PAYMENT_FAILED = "FAILED"
}
