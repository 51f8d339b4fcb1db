/*
 * Exercises the template screens behind MainActivity's third home tile. A merchant id is entered
 * and its flows are listed; a flow row opens the template list with a search box. Picking a
 * template through a confirm dialog returns to the flow rows, which now show its name. The helpers
 * walk the current destination's view tree to find the input, the button and the lists. waitFor
 * advances the main looper's clock in 100 ms steps for up to 30 seconds, because the calls answer
 * on other threads. The second test repoints base_url so the load fails, then checks the error
 * toast and that the input stays enabled.
 */
package com.valdano.simulator.ui.template

import adapters.TemplateAdapter
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.currenttemplate.CurrentTemplateAdapter
import com.google.android.material.textfield.TextInputEditText
import com.valdano.simulator.R
import com.valdano.simulator.ui.FlowTestSupport
import com.valdano.simulator.ui.MainActivity
import homemenu.HomeAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// Tall enough for every flow row to be on screen.
@Config(qualifiers = "h1000dp")
class TemplateFlowTest : FlowTestSupport() {

    /**
     * The Robolectric application, used for the launch intent and the default preferences.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Started with the package's launch intent, as a launcher would start it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling runs pending main-thread work, so the home menu rows are bound before the tests
        // use them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    private fun destination() = navHost().navController.currentDestination?.id

    /**
     * primaryNavigationFragment is the current destination's fragment; !! fails at once if none is
     * set.
     */
    private fun screen(): View = navHost().childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * A depth-first search that returns this view if it matches, otherwise the first match among
     * its children in order; a leaf that does not match yields null.
     */
    private fun <T : View> View.first(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).first(type) } }

    /** Opens the template screen from its home tile. */
    private fun openTemplateScreen() {
        (activity.findViewById<RecyclerView>(R.id.rv_main_menu).findViewHolderForAdapterPosition(2)
            as HomeAdapter.HomeViewHolder).binding.root.performClick()
        // Idling lets the navigation started by the click finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * !! fails at once when the current screen has no templateList.
     */
    private fun list(): RecyclerView = screen().findViewById(R.id.templateList)!!

    private fun count() = list().adapter?.itemCount

    /** The rows on screen; the list may hold more than fit. */
    private fun <T> rowsOf(list: RecyclerView, binding: (RecyclerView.ViewHolder?) -> T?): List<T> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { binding(list.findViewHolderForAdapterPosition(it)) }

    /** The flow rows of the template info screen. */
    private fun flowRows() = rowsOf(list()) {
        (it as? CurrentTemplateAdapter.CurrentTemplateViewHolder)?.binding
    }

    /**
     * The payment flow row is matched by its label text; it is null while that row is not bound.
     */
    private fun paymentRow() = flowRows().firstOrNull { it.flowNameText.text.toString() == "Flow: UPI intent / QR payment" }

    /** The template rows of the template list screen. */
    private fun templateRows() = rowsOf(list()) {
        (it as? TemplateAdapter.TemplateViewHolder)?.binding
    }

    /** Runs the main looper, its clock included, until the check holds; the calls answer on other threads. */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock forward, so delayed posts run along with those
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A check that throws, such as a !! on a view not there yet, counts as false.
            if (runCatching(check).getOrDefault(false)) return
            // The short sleep lets the background threads answering the calls make progress.
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Test
    fun templateSetForOneMerchantShowsOnItsRowOnly() {
        openTemplateScreen()
        assertEquals(R.id.templateInfoFragment, destination())
        val input = screen().first(TextInputEditText::class.java)!!
        // The empty input already carries its error before anything is typed.
        assertEquals("Please enter a merchant id", input.error)

        input.setText("MERCH_A")
        screen().first(Button::class.java)!!.performClick()
        // MERCH_A's load ends with three flow rows, one of them the payment flow.
        waitFor { count() == 3 && paymentRow() != null }
        assertEquals(View.VISIBLE, paymentRow()!!.flowLabel.visibility)

        paymentRow()!!.root.performClick()
        // Tapping the payment flow opens a list of five templates.
        waitFor { count() == 5 }
        val search = activity.window.decorView.first(SearchView::class.java)!!
        search.setQuery("zzz", false)
        // "zzz" matches nothing, which empties the list and shows the no-template toast.
        waitFor { count() == 0 }
        assertEquals("No template found", ShadowToast.getTextOfLatestToast())
        search.setQuery("fail", false)
        // "fail" narrows the list to the single failure template.
        waitFor { count() == 1 && templateRows().map { it.nameText.text.toString() } == listOf("Payment failure") }

        templateRows()[0].root.performClick()
        // Idling lets the confirm dialog show before its positive button is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor {
            destination() == R.id.templateInfoFragment &&
                paymentRow()?.templateNameText?.text.toString() == "Template: Payment failure"
        }
        assertEquals("Template set successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, paymentRow()!!.templateNameText.visibility)

        // The other merchant, submitted from the keyboard, has no template for the flow.
        val sameInput = screen().first(TextInputEditText::class.java)!!
        sameInput.setText("MERCH_B")
        // IME_ACTION_DONE submits the id just as the button does.
        sameInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { paymentRow()?.flowLabel?.visibility == View.VISIBLE }
        assertEquals(View.GONE, paymentRow()!!.templateNameText.visibility)
    }

    @Test
    fun aLoadThatFailsSaysSoAndTheMerchantIdCanBeSentAgain() {
        // commit writes synchronously, so the new base_url is in place before the screen loads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("base_url", "http://127.0.0.1:1/").commit()
        openTemplateScreen()
        val input = screen().first(TextInputEditText::class.java)!!
        input.setText("MERCH_A")
        screen().first(Button::class.java)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        // After the failure, the input stays enabled so the merchant id can be sent again.
        assertTrue(input.isEnabled)
    }
}
