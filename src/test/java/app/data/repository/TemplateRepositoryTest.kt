/*
 * Starts a SimulatorBackend on a free port before each test and stops it afterwards. The test
 * points the base_url preference at that backend and takes the template repository from the
 * application's AppComponent. It then configures the PAYMENT_FAILED template for merchant M1 and
 * expects the PAYMENT entry of the configured templates to carry that key.
 */
package app.data.repository

import androidx.preference.PreferenceManager
import app.inject.AppComponent
import app.inject.BaseApplication
import backend.SimulatorBackend
import com.valdano.simulator.data.network.template.ConfigureTemplateRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The repository as the Application's component builds it (base URL setting, OkHttp, Retrofit,
 * Gson) talks to the backend stand-in: a template set for a merchant is read back.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateRepositoryTest {
    private lateinit var backend: SimulatorBackend

    @Before
    fun startBackend() {
        backend = SimulatorBackend.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun configuredTemplateIsReadBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("base_url", "http://127.0.0.1:${backend.port()}/").commit()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val repository = component.templateRepoProvider.get()

        // Both calls run inside runBlocking, so the read happens only after the configure call has
        // returned.
        repository.configureTemplate("M1", ConfigureTemplateRequest("PAYMENT_FAILED"))

        assertEquals("PAYMENT_FAILED", repository.getConfiguredTemplate("M1")["PAYMENT"]?.key)
    }
}
