/*
 * Parses an intent URL once and reads its query parameters by name.
 */
package app.data.model

import android.net.Uri

/**
 * The query parameters of an intent URL such as
 * upi://pay?pa=...&pn=...&am=...&tr=...&tn=...&mid=... (mandates add mam and recur).
 * A missing parameter reads as "".
 */
class IntentData(val url: String) {

    private val uri: Uri = Uri.parse(url)

    /**
     * getQueryParameter decodes the value and returns the first one when a name repeats. An absent
     * name becomes "".
     */
    fun getParam(name: String): String = uri.getQueryParameter(name).orEmpty()

    /**
     * The merchant id (mid) that resolve and confirm send with the transaction reference (tr).
     */
    fun merchantId(): String = getParam("mid")
}
