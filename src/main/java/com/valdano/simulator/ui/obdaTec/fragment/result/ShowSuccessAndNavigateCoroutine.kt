/*
 * Shows the success heading and loading group, waits through commonUtils.delayFor(3L), then pops
 * the back stack to mandateListFragment while keeping that destination.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valdano.simulator.R

suspend fun ShowSuccessAndNavigateCoroutine(fragment: ResultFragment) {


    with(fragment) {

        binding.headingMessage.text = initArgs.uiConfig.successHeading
        binding.loadingGroup.visibility = View.VISIBLE
        commonUtils.delayFor(3L)

        findNavController().popBackStack(
            R.id.mandateListFragment, false
        )

    }
}
