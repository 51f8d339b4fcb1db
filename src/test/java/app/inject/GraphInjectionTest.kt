/*
 * Launches MainActivity under Robolectric and checks, by identity, that objects held by the
 * activity and by a fragment it navigates to come from the application's AppComponent. The
 * activity's commonUtils is compared first. The test then navigates to templateInfoFragment and
 * drains the main looper so the fragment exists. Finally it compares the fragment's
 * sharedPrefProvider and the repository of a TemplateListViewModel obtained for that fragment.
 */
package app.inject

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdano.simulator.R
import com.valdano.simulator.SimulatorApplication
import com.valdano.simulator.ui.MainActivity
import com.valdano.simulator.ui.template.templateInfo.TemplateInfoFragment
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's Application builds the graph; activities and fragments get their fields and view
 * models from it.
 */
@RunWith(RobolectricTestRunner::class)
class GraphInjectionTest {
    @Test
    fun activityAndFragmentAreInjectedFromTheApplicationGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as SimulatorApplication).generatedComponent() as AppComponent
        // The provider is asked again here, so assertSame passes only if it hands out one instance
        // every time, that is, only if the binding is scoped.
        assertSame(graph.commonUtilsProvider.get(), activity.commonUtils)

        val navHost = activity.supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.templateInfoFragment)
        // Navigation commits its fragment transaction on the main looper, so idling is needed
        // before primaryNavigationFragment is the new screen.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as TemplateInfoFragment
        assertSame(graph.defaultPrefsProvider.get(), fragment.sharedPrefProvider)
        // The fragment's default factory is the one its `by viewModels()` uses.
        val viewModel = ViewModelProvider(fragment)[TemplateListViewModel::class.java]
        assertSame(graph.templateRepoProvider.get(), viewModel.templateRepository)
    }
}
