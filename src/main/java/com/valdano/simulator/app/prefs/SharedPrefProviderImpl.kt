/*
 * Backs SharedPrefProvider with the default preferences file, so reads see the values set on the
 * settings screen.
 */
package com.valdano.simulator.app.prefs

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Reads and writes the default shared preferences, the ones the settings screen edits.
 */
class SharedPrefProviderImpl(context: Context) : SharedPrefProvider {

    companion object {
        /**
         * SetTemplateClickListener reads this key by its literal, so the two must stay equal.
         */
        const val KEY_MERCHANT_ID = "MERCHANT_ID"
    }

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun saveMerchantId(merchantId: String) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new id.
        preferences.edit().putString(KEY_MERCHANT_ID, merchantId).apply()
    }
}
