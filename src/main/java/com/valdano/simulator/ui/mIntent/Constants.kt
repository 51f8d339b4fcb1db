/*
 * Keys and values shared between a calling app and MIntentPaymentActivity, so both sides must use
 * them exactly as written.
 */
package com.valdano.simulator.ui.mIntent

/**
 * The methodName values a calling app passes to MIntentPaymentActivity, and the extra that carries
 * the payment's response back to it.
 */
object Constants {
    /**
     * These values are compared as exact strings.
     */
    const val METHOD_COLLECT = "collect"
    const val METHOD_INTENT = "intent"

    // The handler returns its "txnId=...&txnRef=...&Status=...&responseCode=..." under this key.
    const val MINTENT_CALLBACK_URL = "response"
}
