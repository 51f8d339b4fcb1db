/*
 * Drives three entry points under Robolectric and checks what reaches the caller. A link deep link
 * is opened in PaymentIntentHandlerActivity and either its link button or its close image is
 * tapped; the test then reads the result code and, through call, the consent the backend recorded.
 * A pay URL registered through call is wrapped into MIntentPaymentActivity's methodName and data
 * extras. The activity that the relay starts for result is built by hand, and its result is fed
 * back with receiveResult. The is-ready-to-pay service is resolved by its action, bound, and
 * answered through an inline callback stub.
 */
package com.valdano.simulator.ui.mIntent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.LinkInstrumentsBinding
import com.valdano.simulator.services.MIntentIsReadyToPayService
import com.valdano.simulator.ui.FlowTestSupport
import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentFragment
import com.valdano.simulator.ui.obdaTec.PaymentIntentHandlerActivity
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinFragment
import java.security.InvalidParameterException
import org.chromium.IsReadyToPayService
import org.chromium.IsReadyToPayServiceCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The link URL granting consent on the backend stand-in, MIntentPaymentActivity relaying a pay
 * URL's result, and the is-ready-to-pay service answering a bound caller.
 */
@RunWith(RobolectricTestRunner::class)
class LinkRelayAndReadyToPayTest : FlowTestSupport() {

    @Test
    fun theLinkUrlGrantsConsentAndReturnsSuccessWhileCloseCancels() {
        // Two merchants, M5 and M6, are used so the two consent records read back at the end never
        // share a merchant.
        val linked = link("M5")
        // The binding comes from the fragment's view, so it is null until the link fragment's view
        // exists, and the click waits for it.
        until { binding(linked.shown<LinkInstrumentsIntentFragment>()) }.linkButton.performClick()
        // takeIf turns false into null, so this block yields a value only once the activity is
        // finishing with its result set.
        until { linked.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(linked).resultCode)
        assertEquals("SUCCESS", shadowOf(linked).resultIntent.getStringExtra("Status"))
        // Consent is checked in the backend's own record for M5, not only through the returned
        // extras.
        assertTrue(call("payments/v2/sdk/M5/consent")["granted"].asBoolean)

        val closed = link("M6")
        // Closing needs no network answer, so the cancelled result is asserted right after the
        // click without waiting.
        until { binding(closed.shown<LinkInstrumentsIntentFragment>()) }.actionImage.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)
        assertFalse(call("payments/v2/sdk/M6/consent")["granted"].asBoolean)
    }

    @Test
    fun aPayUrlIsHandedToTheHandlerAndItsResultRelayed() {
        // With PAYMENT_FF set, the handler below reaches MpinFragment directly, which the
        // help-button tap relies on.
        call("simulations/M1/templates", """{"templateName":"PAYMENT_FF"}""")
        val url = call("merchant/v1/M1/transactions", """{"type":"PAYMENT","amount":"12500"}""")["intentUrl"].asString
        val relay = relay(Constants.METHOD_COLLECT, url).get()
        // The relay does not handle the URL itself: it starts another activity for result with the
        // pay URL as that intent's data.
        val started = shadowOf(relay).nextStartedActivityForResult
        assertEquals(url, started.intent.dataString)

        // Robolectric does not launch started activities, so the recorded intent is used to build
        // the handler by hand.
        val handler = Robolectric.buildActivity(PaymentIntentHandlerActivity::class.java, started.intent).setup().get()
        until { handler.shown<MpinFragment>() }.binding.helpButton.performClick()
        until { handler.isFinishing.takeIf { it } }
        // receiveResult hands the handler's code and intent to the relay as the system would when
        // the handler returns.
        shadowOf(relay).receiveResult(started.intent, shadowOf(handler).resultCode, shadowOf(handler).resultIntent)
        assertTrue(relay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(relay).resultCode)
        // With METHOD_COLLECT, the relayed result carries a callback URL extra whose query holds
        // the handler's status.
        assertTrue(shadowOf(relay).resultIntent.getStringExtra(Constants.MINTENT_CALLBACK_URL)!!.contains("Status=SUCCESS"))
        // The intent method hands the handler's result URI back as its data.
        // Recreated (e.g. rotated) while the handler is open, it starts no second handler and relays the first one's result.
        val intentRelay = relay(Constants.METHOD_INTENT, url)
        val first = shadowOf(intentRelay.get()).nextStartedActivityForResult
        // recreate destroys the relay and builds a new instance from saved state, as a
        // configuration change would.
        intentRelay.recreate()
        assertNull(shadowOf(intentRelay.get()).nextStartedActivityForResult)
        // The result is delivered to the recreated instance using the first request's intent, the
        // only one ever started.
        shadowOf(intentRelay.get()).receiveResult(first.intent, shadowOf(handler).resultCode, shadowOf(handler).resultIntent)
        assertEquals("SUCCESS", shadowOf(intentRelay.get()).resultIntent.data!!.getQueryParameter("Status"))

        // A call without its method or its data is refused.
        assertThrows(InvalidParameterException::class.java) {
            // Data without a methodName.
            Robolectric.buildActivity(MIntentPaymentActivity::class.java, Intent().putExtra("data", "{}")).setup()
        }
        assertThrows(InvalidParameterException::class.java) {
            // A methodName without data.
            Robolectric.buildActivity(MIntentPaymentActivity::class.java, Intent().putExtra("methodName", Constants.METHOD_INTENT)).setup()
        }
    }

    @Test
    fun aBoundCallerIsAnsweredThroughItsCallback() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // setPackage limits resolution to this app's own services.
        val bind = Intent("org.chromium.intent.action.IS_READY_TO_PAY").setPackage(app.packageName)
        // Confirms the manifest maps the action to MIntentIsReadyToPayService.
        assertEquals(MIntentIsReadyToPayService::class.java.name, app.packageManager.resolveService(bind, 0)!!.serviceInfo.name)
        // create runs onCreate, and onBind returns the binder a bound caller would receive.
        val binder = Robolectric.buildService(MIntentIsReadyToPayService::class.java, bind).create().get().onBind(bind)
        var answer: Boolean? = null
        // The assertion right after this call relies on handleIsReadyToPay having run before
        // isReadyToPay returns.
        IsReadyToPayService.Stub.asInterface(binder).isReadyToPay(object : IsReadyToPayServiceCallback.Stub() {
            override fun handleIsReadyToPay(isReadyToPay: Boolean) {
                answer = isReadyToPay
            }
        })
        // answer is a Boolean?, so a callback that never ran leaves null and fails the comparison
        // just as false would.
        assertEquals(true, answer)
    }

    /**
     * Returns the controller rather than the activity, so callers can recreate it or take get().
     */
    private fun relay(methodName: String, url: String) = Robolectric.buildActivity(
        MIntentPaymentActivity::class.java,
        Intent().putExtra("methodName", methodName).putExtra("data", JSONObject().put("url", url).toString())
    ).setup()

    private fun link(merchantId: String) = Robolectric.buildActivity(
        PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ppesim://link?mid=$merchantId"))
    ).setup().get()

    /**
     * A null fragment or a fragment without a view yields null rather than throwing.
     */
    private fun binding(fragment: Fragment?): LinkInstrumentsBinding? =
        fragment?.view?.let { DataBindingUtil.getBinding(it) }
}
