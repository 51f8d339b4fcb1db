/*
 * Application class that adds crash-reporting logging on top of the injecting base.
 */
package com.valdano.simulator

import app.inject.BaseApplication
import app.inject.CrashReportingTree
import timber.log.Timber

/**
 * The manifest's Application: BaseApplication builds the graph, then the crash-reporting tree is
 * planted.
 */
class SimulatorApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Lines logged during super.onCreate() come before this tree exists, so it never receives
        // them.
        Timber.plant(CrashReportingTree())
    }
}
