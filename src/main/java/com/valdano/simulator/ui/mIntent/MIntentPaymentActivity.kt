/*
 * Receives a payment request, opens PaymentIntentHandlerActivity on the "url" field of the JSON
 * string in the "data" extra, and hands that activity's result back to its own caller before
 * finishing. onCreate must set methodName before any result arrives, because the result callback
 * branches on it. For the collect method the callback copies the callback URL extra, for the
 * intent method it copies the returned data URI, and for any other name it returns an empty
 * intent. A missing methodName or blank data ends onCreate with InvalidParameterException.
 */
package com.valdano.simulator.ui.mIntent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.valdano.simulator.ui.obdaTec.PaymentIntentHandlerActivity
import java.security.InvalidParameterException
import org.json.JSONObject
import com.valdano.simulator.app.util.AppLogger
import ui.base.InjectableActivity

class MIntentPaymentActivity : InjectableActivity() {

    /**
     * Set from the "methodName" extra in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var methodName: String

    // Relays the intent handler's result back to the calling app.
    private val intentLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            val resultIntent = Intent()
            when (methodName) {
                Constants.METHOD_COLLECT -> {
                    val callback =
                        result.data?.getStringExtra(Constants.MINTENT_CALLBACK_URL)
                    resultIntent.putExtra(
                        Constants.MINTENT_CALLBACK_URL,
                        callback
                    )

                }
                Constants.METHOD_INTENT -> {
                    resultIntent.data = result.data?.data

                }
                else -> { }
            }
            // The handler's own result code is not passed on, so the caller gets RESULT_OK in
            // every branch.
            setResult(RESULT_OK,resultIntent)
            finish()
        }

    companion object {
        const val REQUEST_CODE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("creating MIntentPaymentActivity")
        val obdaTecString = intent.extras?.getString("data")
        methodName = intent.extras?.getString("methodName")
            ?: throw InvalidParameterException("expected methodName in intent extras")
        AppLogger.log("methodName = $methodName, " +
                " intent data string = $obdaTecString")
        // Recreated, e.g. after a rotation, the handler started before is still open and its
        // result comes back to this instance, so no second one is started.
        if (savedInstanceState != null) return

        if (obdaTecString != null && obdaTecString.isNotBlank()) {

            val intentActivityIntent = Intent(this, PaymentIntentHandlerActivity::class.java)

            // A data string that is not valid JSON makes the JSONObject constructor throw
            // JSONException here.
            intentActivityIntent.data = Uri.parse(
                JSONObject(obdaTecString).optString("url")
            )
            AppLogger.log("starting intent handler activity")
            intentLauncher.launch(intentActivityIntent)
        } else throw InvalidParameterException("Expected data in intent extras")
    }
}
