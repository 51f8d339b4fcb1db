/*
 * Reacts to each Resource<Boolean?> update by logging it, setting the result screen's heading and
 * view-group visibility, and, on success or error, launching a follow-up coroutine in the
 * fragment's lifecycle scope. SUCCESS hands off to MandateObserverCoroutine and ERROR to
 * MandateStateObserverCoroutine, while LOADING only adjusts the views. The handler keeps no state
 * of its own and reads binding and initArgs from the fragment, so the fragment's view must exist
 * whenever it is invoked.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.upi.result.MandateStateObserverCoroutine
import kotlinx.coroutines.launch
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.util.Resource
import com.valdano.simulator.app.util.ResourceState

class PaymentResponseHandler(private val fragment: ResultFragment) : Function1<Resource<Boolean?>, Unit> {
    override fun invoke(resource: Resource<Boolean?>) {


                AppLogger.log("confirm payment resource status : ${resource.status}\ndata = ${resource.data}\nmessage = ${resource.message}")

                when (resource.status) {
                    ResourceState.SUCCESS -> {
                        with(fragment) {
                            // A SUCCESS resource with null data throws here, before any view
                            // changes or coroutine launch.
                            val response = resource.data ?: throw Exception("confirm payment response was null")
                            binding.successGroup.visibility = View.INVISIBLE
                            binding.doNotPressBackText.visibility = View.VISIBLE

                            // Launched in lifecycleScope, so the mandate observer is cancelled if
                            // the fragment is destroyed before it finishes.
                            lifecycleScope.launch {
                                MandateObserverCoroutine(fragment)
                            }
                        }
                    }

                    ResourceState.ERROR -> {
                        with(fragment) {
                            binding.successGroup.visibility = View.INVISIBLE
                            binding.failureGroup.visibility = View.VISIBLE
                            binding.doNotPressBackText.visibility = View.VISIBLE
                            binding.headingMessage.text = initArgs.uiConfig.failureHeading

                            // The failure views are already set before this observer starts, so
                            // they stay visible while it runs.
                            lifecycleScope.launch {
                                fragment.MandateStateObserverCoroutine()
                            }
                        }
                    }

                    // Loading shows the pending heading and hides the loading, failure and
                    // back-warning views, while successGroup keeps its current visibility.
                    ResourceState.LOADING -> {
                        with(fragment) {
                            binding.headingMessage.text = initArgs.uiConfig.pendingHeading
                            binding.loadingGroup.visibility = View.GONE
                            binding.failureGroup.visibility = View.GONE
                            binding.doNotPressBackText.visibility = View.GONE
                        }
                    }
                }
            }

}
