/*
 * Shows the settings screen from an XML resource and fills the version entry with the app version.
 * It hides the first preference until a quick run of taps on any preference reveals it.
 */
package com.valdano.simulator.ui

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.valdano.simulator.R
import com.valdano.simulator.ui.base.BasePreferenceFragment as BaseFragment
import com.valdano.simulator.app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment: BaseFragment() {

    @Inject
    lateinit var commonUtils: CommonUtils

    /**
     * Because this starts at construction, taps within a second of the fragment being created
     * already count as quick.
     */
    private var lastClickTime = System.currentTimeMillis()
    private var clickCount = 0
    private lateinit var environmentPreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_screen, rootKey)

        // Index 0 of the screen is taken to be the environment entry.
        environmentPreference = preferenceScreen.getPreference(0)
        environmentPreference.isVisible = false

        val versionPreference: PreferenceScreen? = preferenceManager.findPreference("version")
        versionPreference?.summary = commonUtils.getAppVersion()
    }

    // Three taps, each within a second of the previous one, reveal the environment preference
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // A gap over 1000 ms resets the count without counting that tap. From rest, four taps are
        // needed: 0 ms (reset), 400 (1), 800 (2), 1200 (3, shown).
        if ((System.currentTimeMillis() - lastClickTime) > 1000) {
            clickCount = 0
        } else if (++clickCount == 3) {
            environmentPreference.isVisible = true
            clickCount = 0
        }
        lastClickTime = System.currentTimeMillis()
        return super.onPreferenceTreeClick(preference)
    }

}
