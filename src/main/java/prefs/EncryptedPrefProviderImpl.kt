/*
 * Backs the string store with one SharedPreferences file in private mode. A read of an absent key
 * gives null. A write is applied in memory at once and saved to disk without waiting.
 */
package prefs

import android.content.Context

/**
 * A preferences file of its own, private to the app.
 */
class EncryptedPrefProviderImpl(context: Context) : EncryptedPrefProvider {

    companion object {
        const val FILE_NAME = "secure_prefs"
    }

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
