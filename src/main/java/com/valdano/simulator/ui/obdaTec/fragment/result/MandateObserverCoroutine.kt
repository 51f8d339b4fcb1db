/*
 * Waits until the fragment's lifecycle is at least STARTED, then runs
 * ShowSuccessAndNavigateCoroutine inside that lifecycle-bound block.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import androidx.lifecycle.whenStarted

suspend fun MandateObserverCoroutine(fragment: ResultFragment) {
    with(fragment) {
        lifecycle.whenStarted {
            ShowSuccessAndNavigateCoroutine(fragment)
        }
    }
}
