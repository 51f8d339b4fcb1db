/*
 * Drives pay URLs through PaymentIntentHandlerActivity and MainActivity under Robolectric, with
 * the merchant's template set before each payment is registered through call. The template decides
 * which screens come before ResultFragment. The first test therefore walks each path and then
 * checks the extras returned to the caller and the result screen's heading and failure group. A
 * scanned URL enters by answering the capture activity's request with the scan result, and that
 * flow must end back on home rather than finishing. The last two tests cover recreation of the pay
 * sheet, a URL that does not resolve and a scheme that is refused.
 */
package com.valdano.simulator.ui.obdaTec

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.valdano.simulator.R
import com.valdano.simulator.ui.FlowTestSupport
import com.valdano.simulator.ui.MainActivity
import com.valdano.simulator.ui.alert.AlertFragment
import com.valdano.simulator.ui.alert.AlertFragmentArgs
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinFragment
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecFragment
import com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment.OneClickPaymentFragment
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A pay URL from another app or from a scanned QR, against the backend stand-in: resolve, the
 * flow its template picks, MPIN, confirm, and the result back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class PayIntentFlowTest : FlowTestSupport(untilMillis = 60_000) {

    @Test
    fun eachTemplateReachesItsResultAndTheCallerGetsIt() {
        // template -> (Status, responseCode, screens the flow passes through before the result)
        val cases = listOf(
            Triple("PAYMENT_SUCCESS", "SUCCESS" to "00", "list"),
            Triple("PAYMENT_FAILED", "FAILED" to "01", "list"),
            Triple("PAYMENT_OCP", "SUCCESS" to "00", "ocp"),
            Triple("PAYMENT_FF", "SUCCESS" to "00", "ff"),
        )
        // Every template gets a fresh handler activity; payUrl sets the template just before it
        // registers that case's payment.
        for ((template, expected, path) in cases) {
            val activity = Robolectric.buildActivity(
                PaymentIntentHandlerActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse(payUrl(template)))
            ).setup().get()
            when (path) {
                "list" -> {
                    // The sheet is taken only once its action button is enabled.
                    val sheet = until { activity.shown<ObdaTecFragment>()?.takeIf { it.binding.actionButton.isEnabled } }
                    // The bank tapped in the list is the one MPIN shows.
                    until { sheet.binding.upiAppList.findViewHolderForAdapterPosition(1) }.itemView.performClick()
                    sheet.binding.actionButton.performClick()
                    val mpin = until { activity.shown<MpinFragment>() }
                    assertEquals("ICICI Bank", mpin.binding.bankNameText.text.toString())
                    mpin.binding.helpButton.performClick()
                }
                "ocp" -> {
                    // One-click shows in the nav host's container, then goes on to the result by itself; no MPIN on the way.
                    assertTrue(until { activity.shown<OneClickPaymentFragment>() }.requireView().isShown)
                    until { activity.shown<ResultFragment>() }
                    // Once the result shows, no MpinFragment may have been left in place along the
                    // one-click path.
                    assertTrue(activity.shown<MpinFragment>() == null)
                }
                "ff" -> until { activity.shown<MpinFragment>() }.binding.helpButton.performClick()
            }
            val result = until { activity.shown<ResultFragment>() }
            until { activity.isFinishing.takeIf { it } }
            // The template is passed as the message, so a failing case names itself.
            assertEquals(template, Activity.RESULT_OK, shadowOf(activity).resultCode)
            val extras = shadowOf(activity).resultIntent.extras!!
            assertEquals(template, expected.first, extras.getString("Status"))
            assertEquals(template, expected.second, extras.getString("responseCode"))
            // The response extra holds the query form, e.g. "Status=FAILED&responseCode=01" for
            // PAYMENT_FAILED.
            assertTrue(extras.getString("response")!!.contains("Status=${expected.first}&responseCode=${expected.second}"))
            val failed = expected.first == "FAILED"
            // The failure group is visible exactly when the expected status is FAILED.
            assertEquals(template, failed, result.binding.failureGroup.visibility == View.VISIBLE)
            val ui = result.initArgs.uiConfig
            // The heading must match uiConfig's failure heading for FAILED and its success heading
            // otherwise.
            assertEquals(template, if (failed) ui.failureHeading else ui.successHeading, result.binding.headingMessage.text.toString())
        }
    }

    @Test
    fun aScannedPayUrlRunsTheSameFlowFromHomeAndEndsBackHome() {
        val url = payUrl("PAYMENT_SUCCESS")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.findText(activity.getString(R.string.scan_and_pay)) }.clickableParent().performClick()
        // The recorded starts are drained one by one until the capture activity's, so earlier
        // starts are skipped; firstOrNull yields null if none matches yet.
        val scan = until {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == CaptureActivity::class.java.name }
        }
        // Returns the URL under Intents.Scan.RESULT, the key the barcode scanner uses for its
        // result.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, url))

        val sheet = until { activity.shown<ObdaTecFragment>()?.takeIf { it.binding.actionButton.isEnabled } }
        // A scanned URL is not an intent flow, which is why this run returns home instead of
        // finishing.
        assertFalse(sheet.obdaTecFragmentArgs.isIntentFlow)
        sheet.binding.actionButton.performClick()
        until { activity.shown<MpinFragment>() }.binding.helpButton.performClick()
        until { activity.shown<ResultFragment>() }
        until { activity.navController().currentDestination?.id?.takeIf { it == R.id.homeFragment } }
        assertFalse(activity.isFinishing)
        // The backend's own transaction state, looked up by tr, confirms the payment went through.
        assertEquals("SUCCESS", call("merchant/v1/M1/transactions/${Uri.parse(url).getQueryParameter("tr")}")["state"].asString)
    }

    @Test
    fun aRotationKeepsThePaySheetAndItsCaller() {
        val handler = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(payUrl("PAYMENT_SUCCESS")))
        ).setup()
        // The pre-recreate instance is kept so the test can check it was not finished, which would
        // have sent a result to the caller.
        val before = handler.get()
        until { before.shown<ObdaTecFragment>()?.takeIf { it.binding.actionButton.isEnabled } }
        handler.recreate()
        assertFalse(before.isFinishing)
        // The new instance shows the pay sheet again.
        until { handler.get().shown<ObdaTecFragment>() }
    }

    @Test
    fun anUnresolvableUrlShowsTheAlertAndAnUnknownSchemeIsRefused() {
        // NO_SUCH_TXN was never registered, so resolving this URL fails.
        val unknown = "upi://pay?pa=m1@simulator&pn=Shop&am=1.00&tr=NO_SUCH_TXN&mid=M1"
        val activity = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(unknown))
        ).setup().get()
        val alert = until { activity.shown<AlertFragment>() }
        assertEquals(
            activity.getString(R.string.invalid_intent_url_2),
            AlertFragmentArgs.Factory.fromBundle(alert.requireArguments()).alertInitArgs.message
        )
        // The sheet behind the alert no longer shows it as loading.
        assertEquals(false, activity.navHost().childFragmentManager.fragments.filterIsInstance<ObdaTecFragment>().single().viewModel.loading.value)

        val refused = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("other://pay?pa=m1@simulator&tr=T1&mid=M1"))
        ).setup().get()
        // An unknown scheme is refused at once: the activity finishes cancelled, with no waiting.
        assertTrue(refused.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid intent URL"))
    }

    /** Sets the merchant's PAYMENT template and registers a payment; returns its intent URL (its note's "#" arrives encoded). */
    private fun payUrl(template: String): String {
        // The template is set before the transaction is registered, so that transaction follows
        // it.
        call("simulations/M1/templates", """{"templateName":"$template"}""")
        return call(
            "merchant/v1/M1/transactions",
            """{"type":"PAYMENT","amount":"12500","merchantName":"Test Shop","note":"tea #2"}"""
        )["intentUrl"].asString
    }
}
