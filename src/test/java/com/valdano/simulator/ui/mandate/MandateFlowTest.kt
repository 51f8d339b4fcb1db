/*
 * Runs autopay mandates end to end under Robolectric. A MANDATE transaction registered through
 * call is opened from its intent URL in PaymentIntentHandlerActivity and approved through MPIN,
 * after which the mandate list on MainActivity must show it. changeTo drives one state change:
 * from the list row, through the detail's radio or revoke button, MPIN and the result screen, and
 * back to the list. rowStatus reads the first row's status text after each step. The second test
 * confirms a mandate directly for the device, then changes its state outside the app to force a
 * refusal.
 */
package com.valdano.simulator.ui.mandate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.inject.BaseApplication
import app.ui.binding.ListItemBinding
import app.ui.binding.MandateDetailBindingImpl
import app.ui.binding.MandateIntentBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.FlowTestSupport
import com.valdano.simulator.ui.MainActivity
import com.valdano.simulator.ui.alert.AlertFragment
import com.valdano.simulator.ui.common.enum_.PaymentUseCase
import com.valdano.simulator.ui.mandate.fragment.mandateDetail.MandateDetailFragment
import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListFragment
import com.valdano.simulator.ui.mandate.intent.MandateIntentFragment
import com.valdano.simulator.ui.obdaTec.PaymentIntentHandlerActivity
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinFragment
import com.valdano.simulator.ui.obdaTec.fragment.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Autopay mandates against the backend stand-in: set up from a URL through MPIN, listed for the
 * device, and paused, resumed and revoked from the detail through MPIN.
 */
@RunWith(RobolectricTestRunner::class)
class MandateFlowTest : FlowTestSupport() {

    @Test
    fun aMandateSetUpFromAUrlIsListedThenPausedResumedAndRevokedThroughMpin() {
        // Built before any mandate exists, so the first visit to the list finds nothing.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // None yet: the list says so and goes back home.
        openList(home)
        // The empty list is expected both to toast no_subscriptions_found and to navigate back to
        // homeFragment; both are awaited.
        until { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.no_subscriptions_found) } }
        until { home.navController().currentDestination?.id?.takeIf { it == R.id.homeFragment } }

        val url = mandateUrl()
        val handler = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))
        ).setup().get()
        val sheet = until { handler.shown<MandateIntentFragment>() }
        // The resolved mandate's first debit account is shown, then its action asks for MPIN.
        val shown = until { binding<MandateIntentBinding>(sheet)?.takeIf { it.titleText.text.toString() == "HDFC Bank" } }
        // The merchant side's paise (100000) read as rupees.
        assertEquals("Up to \u20b91000.00", shown.subtitleText.text.toString())
        shown.actionButton.performClick()
        val mpin = until { handler.shown<MpinFragment>() }
        assertEquals(PaymentUseCase.MANDATE_INTENT, mpin.mpinInitArgs.paymentUseCase)
        // The tr query parameter ties the MPIN step to the transaction that mandateUrl registered.
        assertEquals(Uri.parse(url).getQueryParameter("tr"), mpin.mpinInitArgs.merchantTransactionId)
        mpin.binding.helpButton.performClick()
        until { handler.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(handler).resultCode)
        assertEquals("SUCCESS", shadowOf(handler).resultIntent.getStringExtra("Status"))

        // The same home activity is reused, and the list is reopened now that a mandate exists for
        // the device.
        openList(home)
        assertEquals("Active", until { rowStatus(home) })
        // The order matters: each change starts from the state the previous one left (Active, then
        // Paused, Active, Revoked), so each tap picks a state different from the current one.
        for ((state, shown) in listOf("PAUSED" to "Paused", "ACTIVE" to "Active", "REVOKED" to "Revoked")) {
            changeTo(home, state)
            until { rowStatus(home)?.takeIf { it == shown } }
        }
    }

    @Test
    fun aChangeTheStandInRefusesShowsTheFailureAndGoesBackToTheList() {
        val url = mandateUrl()
        val tr = Uri.parse(url).getQueryParameter("tr")!!
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The device id comes from the app's injected utilities, so the confirm below is recorded
        // for the same device the list is loaded for.
        val deviceId = (app.generatedComponent() as AppComponent).commonUtilsProvider.get().getDeviceId()
        // Confirming through the API skips the URL and MPIN setup that the first test already
        // covers.
        call("app/v1/payment/confirm", """{"merchantId":"M1","merchantTransactionId":"$tr"}""", deviceId)

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openList(home)
        until { rowStatus(home)?.takeIf { it == "Active" } }
        // Paused elsewhere while the detail still offers the pause: the stand-in refuses it.
        call("app/v1/mandates/state/change", """{"merchantId":"M1","merchantTransactionId":"$tr","subscriptionState":"PAUSED"}""")
        // The callback runs on the result screen before changeTo waits for the list, so the
        // failure group and heading are checked while they are still shown.
        changeTo(home, "PAUSED") { result ->
            assertEquals(View.VISIBLE, result.binding.failureGroup.visibility)
            assertEquals(result.initArgs.uiConfig.failureHeading, result.binding.headingMessage.text.toString())
        }
        // After the refusal, the list shows Paused, the state the direct call set.
        until { rowStatus(home)?.takeIf { it == "Paused" } }
    }

    @Test
    fun aMandateUrlThatDoesNotResolveShowsTheAlertAndCloseCancels() {
        // NO_SUCH_TXN was never registered, so this mandate URL cannot resolve.
        val unknown = "upi://mandate?pa=m1@simulator&am=5.00&tr=NO_SUCH_TXN&mid=M1&mam=10.00&recur=MONTHLY"
        val failed = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(unknown))
        ).setup().get()
        until { failed.shown<AlertFragment>() }

        val closed = Robolectric.buildActivity(
            PaymentIntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(mandateUrl()))
        ).setup().get()
        val sheet = until { closed.shown<MandateIntentFragment>() }
        // The bank icon closes the sheet here: the activity finishes cancelled with no wait.
        binding<MandateIntentBinding>(sheet)!!.bankIcon.performClick()
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)
    }

    /** Registers a MANDATE for merchant M1; returns its intent URL. */
    private fun mandateUrl() = call(
        "merchant/v1/M1/transactions",
        """{"type":"MANDATE","amount":"50000","maxAmount":"100000","frequency":"MONTHLY"}"""
    )["intentUrl"].asString

    /**
     * Taps the home entry labelled subscription_list through its clickable parent, not through the
     * label itself.
     */
    private fun openList(home: FragmentActivity) =
        until { home.findText(home.getString(R.string.subscription_list)) }.clickableParent().performClick()

    /** From the list, opens the first mandate, picks [state] and goes through MPIN and the result. */
    private fun changeTo(home: FragmentActivity, state: String, onResult: (ResultFragment) -> Unit = {}) {
        // The first row's view holder is null until the list has bound it, so the click waits for
        // it.
        until { home.shown<MandateListFragment>()?.let { row(it) } }.itemView.performClick()
        val detail = until { home.shown<MandateDetailFragment>() }
        val binding = binding<MandateDetailBindingImpl>(detail)!!
        // PAUSED and ACTIVE pick their radio buttons; any other state, here REVOKED, falls to the
        // revoke button.
        when (state) {
            "PAUSED" -> binding.pausedRadio
            "ACTIVE" -> binding.activeRadio
            else -> binding.revokeButton
        }.performClick()
        val mpin = until { home.shown<MpinFragment>() }
        // MPIN must carry the chosen state, which shows that the detail passed it on.
        assertEquals(state, mpin.mpinInitArgs.updatedMandateState)
        mpin.binding.helpButton.performClick()
        // Initial and pending headings are skipped, so this waits for the final success or failure
        // heading.
        val ended = until {
            home.shown<ResultFragment>()?.takeIf { it.binding.headingMessage.text.toString() !in
                listOf(it.initArgs.uiConfig.initialHeading, it.initArgs.uiConfig.pendingHeading) }
        }
        onResult(ended)
        // Each change ends back on mandateListFragment; the next changeTo and rowStatus start from
        // there.
        until { home.navController().currentDestination?.id?.takeIf { it == R.id.mandateListFragment } }
    }

    /**
     * Only position 0 is read; each test registers a single mandate, so the first row is that
     * mandate.
     */
    private fun row(list: MandateListFragment) =
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)

    /**
     * Null when the list is not shown, its first row is not bound yet, or the row has no binding.
     */
    private fun rowStatus(home: FragmentActivity) = home.shown<MandateListFragment>()?.let { row(it) }
        ?.let { DataBindingUtil.getBinding<ListItemBinding>(it.itemView)?.statusText?.text?.toString() }

    /**
     * B is inferred from the type argument at each call site; the result is null while the
     * fragment has no view.
     */
    private fun <B : androidx.databinding.ViewDataBinding> binding(fragment: Fragment): B? =
        fragment.view?.let { DataBindingUtil.getBinding(it) }
}
