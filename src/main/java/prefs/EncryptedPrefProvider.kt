/*
 * A store of string values by key, where a read can give null.
 */
package prefs

/**
 * Values kept apart from the default preferences that the settings screen shows and edits.
 */
interface EncryptedPrefProvider {

    fun getString(key: String): String?

    fun putString(key: String, value: String)
}
