/*
 * Menu provider for the template info screen that turns the Up button into a back press.
 */
package com.valdano.simulator.ui.template.templateInfo

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment

/**
 * Adds no menu items; the action bar's Up button goes back like the Back key.
 */
class BackPressedCallback(private val fragment: Fragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Any other item returns false, so other providers and the fragment can still handle it.
        if (menuItem.itemId != android.R.id.home) return false
        // Going through the dispatcher runs any registered back callbacks before the activity's
        // default back handling.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        return true
    }
}
