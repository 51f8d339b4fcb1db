/*
 * Hosts the navigation graph and reacts to remote version checks. onCreate inflates the layout,
 * registers a ForceUpdateChecker with this activity as its listener, and wires the action bar to
 * the nav controller. On newer Android versions it also asks for notification permission. When the
 * checker reports a mismatch, onUpdateRequired shows a blocking dialog whose buttons hand off to
 * ForceUpdateClickListener and CancelClickListener.
 */
package com.valdano.simulator.ui

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.valdano.simulator.R
import com.valdano.simulator.services.ForceUpdateChecker
import com.valdano.simulator.ui.base.BaseActivity
import com.valdano.simulator.ui.base.CancelClickListener
import com.valdano.simulator.ui.base.ForceUpdateClickListener
import com.valdano.simulator.app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity(), ForceUpdateChecker.UpdateListener{
    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    lateinit var commonUtils: CommonUtils

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so any enabled back callbacks also handle the
        // toolbar arrow.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * This dialog is built for every UpdateType but NO_UPDATE. Only the cancel listener receives
     * updateType.
     */
    override fun onUpdateRequired(newVersion: String, updateType: ForceUpdateChecker.UpdateType) {
        if (updateType == ForceUpdateChecker.UpdateType.NO_UPDATE) return
        AlertDialog.Builder(this)
            .apply {
                // With cancel disabled, back presses and outside taps leave the dialog open; only
                // its two buttons close it.
                setCancelable(false)
                setMessage(getString(R.string.update_app_to_latest_version))
                setPositiveButton(
                    getString(R.string.update),
                    ForceUpdateClickListener(this@MainActivity, newVersion, DEFAULT_CODE)
                )
                setNegativeButton(getString(R.string.cancel),
                    CancelClickListener(updateType, this@MainActivity))
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registering during onCreate lets the checker receive the coming onStart, which starts
        // the remote fetch.
        lifecycle.addObserver(ForceUpdateChecker(commonUtils, this))

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Built from the graph, only its start destination counts as top level and shows no Up
        // arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        setupActionBarWithNavController(navController, appBarConfiguration)

        // POST_NOTIFICATIONS is a runtime permission only above API 32, so older versions skip the
        // request.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                123
            )
        }
    }

}
