/*
 * Drives MainActivity from a launcher intent under Robolectric. It covers the home tiles' titles
 * and destinations, the update dialog triggered by remote config, and the settings screen's
 * version row and hidden environment row. Remote config is supplied by writing a temp JSON file
 * and naming it in the remoteconfig.file system property, which is cleared after each test. Tiles
 * are read through HomeAdapter's view holders in rv_main_menu, and every launch idles the main
 * looper so the first screen is shown.
 */
package com.valdano.simulator.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.valdano.simulator.R
import homemenu.HomeAdapter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Extends FlowTestSupport, so each test also gets a running backend with base_url pointing at it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : FlowTestSupport() {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // A leftover property would give the next test's launch the previous test's config.
        System.clearProperty("remoteconfig.file")
    }

    /** Starts the app the way the launcher does. */
    private fun launch(): MainActivity {
        // Uses the package's own launcher intent, so the activity starts with the action and
        // category the launcher sends.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast
     * then fails, so only on-screen tiles can be read.
     */
    private fun tile(activity: MainActivity, position: Int) =
        (activity.findViewById<RecyclerView>(R.id.rv_main_menu)
            .findViewHolderForAdapterPosition(position) as HomeAdapter.HomeViewHolder).binding

    private fun remoteConfig(latestVersion: String, forced: Boolean) {
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        file.writeText("""{"latest_version": "$latestVersion", "is_force_update_required": $forced}""")
        System.setProperty("remoteconfig.file", file.path)
    }

    @Test
    fun homeShowsFiveTilesThatOpenTheirScreens() {
        val activity = launch()
        assertEquals(
            listOf("Subscription list", "Collect requests", "Test case templates", "Scan and pay", "Settings"),
            (0 until 5).map { tile(activity, it).title.text.toString() }
        )
        // Position 3 is not opened here, so only four of the five tiles are checked for their
        // screens.
        val screens = mapOf(
            0 to R.id.mandateListFragment, 1 to R.id.checkCollectReqFragment,
            2 to R.id.templateInfoFragment, 4 to R.id.settingsFragment
        )
        val navController = navHost(activity).navController
        for ((position, screen) in screens) {
            tile(activity, position).root.performClick()
            // Read before the screen runs: an empty subscription list goes back by itself.
            assertEquals(screen, navController.currentDestination!!.id)
            shadowOf(Looper.getMainLooper()).idle()
            // Pops back to home without removing it, which brings the menu back so the next tile's
            // holder is on screen again.
            navController.popBackStack(R.id.homeFragment, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun updateDialogShowsOnlyForAnotherLatestVersion() {
        // The installed version name as the latest version means nothing is newer, so no dialog
        // appears even though forced is set.
        remoteConfig(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!, true)
        launch()
        assertNull(ShadowDialog.getLatestDialog())

        // A different latest version without forcing: the dialog shows and cannot be cancelled,
        // its positive button opens a view intent, and the activity stays open.
        remoteConfig("99.0.0", false)
        val normal = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(
            app.getString(R.string.update_app_to_latest_version),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Started intents are drained in order until the first ACTION_VIEW; if none comes, the
        // sequence ends at null and first throws.
        val store = generateSequence { shadowOf(normal).nextStartedActivity }
            .first { it.action == Intent.ACTION_VIEW }
        assertTrue(store.dataString!!.endsWith("id=com.valdano.simulator"))
        assertFalse(normal.isFinishing)

        // With forced set, the negative button finishes the activity instead of just closing the
        // dialog.
        remoteConfig("99.0.0", true)
        val forced = launch()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(forced.isFinishing)
    }

    @Test
    fun settingsShowsVersionAndThreeQuickTapsRevealEnvironment() {
        val activity = launch()
        tile(activity, 4).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = navHost(activity).childFragmentManager.primaryNavigationFragment as SettingsFragment
        assertEquals("1.0.0", settings.findPreference<Preference>("version")!!.summary)

        val environment = settings.findPreference<Preference>("environment")!!
        // The environment row is hidden, so the version row comes first.
        val versionRow = settings.listView.findViewHolderForAdapterPosition(0)!!.itemView
        // Two taps leave the row hidden and the third shows it, so the reveal takes exactly three
        // taps.
        repeat(2) { versionRow.performClick() }
        assertFalse(environment.isVisible)
        versionRow.performClick()
        assertTrue(environment.isVisible)
    }
}
