/*
 * Base class for Robolectric flow tests. Before each test it starts a SimulatorBackend on a free
 * port and writes its local address into the base_url preference; after each test it stops the
 * backend. Subclasses reach the backend directly through call, and drive the main looper with
 * until while the app's own requests run over real HTTP on other threads. Helpers find the
 * NavHostFragment, the resumed fragment of a given type, a TextView by its exact text, and the
 * nearest ancestor with a click listener.
 */
package com.valdano.simulator.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import backend.SimulatorBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * What the flow tests share: the backend stand-in on a free port for each test, named by the base
 * URL setting, calls to it, and finding the screens and views the flows show.
 */
abstract class FlowTestSupport(private val untilMillis: Long = 30_000) {

    protected lateinit var backend: SimulatorBackend

    @Before
    fun startBackend() {
        backend = SimulatorBackend.start(0)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("base_url", "http://127.0.0.1:${backend.port()}/").commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** A GET of [path] on the stand-in, or a POST of [json] when given; the answer must be 200. */
    protected fun call(path: String, json: String? = null, deviceId: String? = null): JsonObject =
        (URL("http://127.0.0.1:${backend.port()}/$path").openConnection() as HttpURLConnection).run {
            deviceId?.let { setRequestProperty("X-DEVICE-ID", it) }
            if (json != null) {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                // Writing the body is what sends the POST; the method has to be set before that,
                // because a connected HttpURLConnection cannot change it.
                outputStream.use { it.write(json.toByteArray()) }
            }
            // With no body written, reading responseCode sends the request as a GET; the path
            // labels a failed assertion.
            assertEquals(path, 200, responseCode)
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    /** Runs the main looper, its clock moving on, until [probe] gives a value (the calls go over HTTP). */
    protected fun <T : Any> until(probe: () -> T?): T {
        // The deadline is wall-clock time. Each round moves the looper clock 250 ms but sleeps
        // only 10 ms for real, so delayed app work runs quickly while HTTP replies still get real
        // time to arrive.
        val deadline = System.currentTimeMillis() + untilMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            probe()?.let { return it }
            // The deadline is checked only after a failed probe, so a value that arrives in the
            // last round still counts.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /**
     * Takes the first NavHostFragment among the activity's top-level fragments, whatever its id.
     */
    protected fun FragmentActivity.navHost() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    protected fun FragmentActivity.navController() = navHost().navController

    /**
     * Only a resumed fragment counts, so one left on the back stack or being replaced is skipped.
     */
    protected inline fun <reified F : Fragment> FragmentActivity.shown(): F? =
        navHost().childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }

    protected fun Activity.findText(text: String): View? = window.decorView.find { it is TextView && it.text.toString() == text }

    private fun View.find(match: (View) -> Boolean): View? =
        if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /**
     * Climbs through parents until one has a click listener; a view with none up to the root ends
     * in a failed cast.
     */
    protected fun View.clickableParent(): View = if (hasOnClickListeners()) this else (parent as View).clickableParent()
}
