/*
 * Reads strings from the app's settings store and writes the merchant id to it.
 */
package com.valdano.simulator.app.prefs

interface SharedPrefProvider {

    fun getString(key: String, defaultValue: String?): String?

    /**
     * Kept under MERCHANT_ID, where the template screen reads it back.
     */
    fun saveMerchantId(merchantId: String)
}
