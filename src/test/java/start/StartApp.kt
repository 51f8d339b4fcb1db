/*
 * Runs FirstScreen under JUnitCore while the backend listens on 8080, then stops the backend and
 * exits with the result. The test builds MainActivity from the launcher intent, idles the main
 * looper and prints the visible texts depth-first.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.SimulatorBackend
import com.valdano.simulator.ui.MainActivity
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: the backend stand-in on 127.0.0.1:8080 (the app's default base URL),
 * then the app booted in Robolectric through its manifest's Application and launcher activity,
 * printing the texts the first screen shows.
 */
object StartApp {

    @JvmStatic
    fun main(args: Array<String>) {
        val backend = SimulatorBackend.start(8080)
        val result = try {
            JUnitCore.runClasses(FirstScreen::class.java)
        } finally {
            backend.stop()
        }
        result.failures.forEach { println(it.trace) }
        // The exit code is 0 only when every test passed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class FirstScreen {
        @Test
        fun boot() {
            val app = RuntimeEnvironment.getApplication()
            // The !! throws when the manifest has no launcher activity for the package.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Runs the tasks posted to the main looper during setup before the texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            texts(activity.window.decorView).forEach { println(it) }
        }

        private fun texts(view: View): List<String> = when {
            // A view that is not VISIBLE hides its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
