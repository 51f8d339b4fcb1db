/*
 * Drives the result screen from each Resource<ConfirmPayment?> update: it logs the update, sets
 * headings and view-group visibility, and launches follow-up coroutines in the fragment's
 * lifecycle scope. On SUCCESS, the confirmed payment's state string chooses between the success,
 * pending and failure views, and PaymentConfirmationObserverCoroutine then receives the same
 * resource. On ERROR the failure views are shown and PaymentResultObserverCoroutine takes over,
 * while LOADING only resets the heading and hides groups. All UI state lives in the fragment's
 * binding and initArgs, and the handler keeps none.
 */
package com.valdano.simulator.ui.obdaTec.fragment.result

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.upi.result.PaymentConfirmationObserverCoroutine
import app.upi.result.PaymentResultObserverCoroutine
import kotlinx.coroutines.launch
import com.valdano.simulator.app.util.AppLogger
import com.valdano.simulator.app.util.Resource
import com.valdano.simulator.app.util.ResourceState
import dornebex.ConfirmPayment

class PaymentStatusHandler(private val fragment: ResultFragment) : Function1<Resource<ConfirmPayment?>, Unit> {
    override fun invoke(resource: Resource<ConfirmPayment?>) {
                AppLogger.log("confirm payment resource status : ${resource.status}\ndata = ${resource.data}\nmessage = ${resource.message}")

                when (resource.status) {
                    ResourceState.SUCCESS -> {
                        with(fragment) {
                            // Null data on a SUCCESS status throws before any view changes, so the
                            // state switch below always has a ConfirmPayment to read.
                            val response = resource.data ?: throw Exception("confirm payment response was null")
                            binding.successGroup.visibility = View.INVISIBLE
                            binding.doNotPressBackText.visibility = View.VISIBLE

                            // The confirmed payment carries its transaction state as a plain string
                            when (response.state) {
                                "SUCCESS" -> {
                                    binding.headingMessage.text = initArgs.uiConfig.successHeading
                                    binding.loadingGroup.visibility = View.VISIBLE
                                }

                                "PENDING" -> {
                                    binding.headingMessage.text = initArgs.uiConfig.pendingHeading
                                    // The pending message is shown in headingText only when one is
                                    // configured; when it is null, headingText keeps whatever text
                                    // and visibility it already had.
                                    initArgs.uiConfig.pendingMessage?.let {
                                        with(binding.headingText) {
                                            text = it
                                            visibility = View.VISIBLE
                                        }
                                    }
                                    // successGroup was made INVISIBLE above and becomes visible
                                    // again only in this PENDING branch.
                                    binding.successGroup.visibility = View.VISIBLE
                                }

                                else -> {
                                    // Any state other than the exact strings "SUCCESS" and
                                    // "PENDING", differently cased values included, lands here and
                                    // shows the failure views.
                                    binding.headingMessage.text = initArgs.uiConfig.failureHeading
                                    binding.failureGroup.visibility = View.VISIBLE
                                }
                            }

                            // The observer is launched after the views are set, whatever the state
                            // string was, and receives the whole resource rather than the
                            // unwrapped response. lifecycleScope cancels it if the fragment is
                            // destroyed.
                            lifecycleScope.launch {
                                fragment.PaymentConfirmationObserverCoroutine(resource)
                            }
                        }
                    }

                    ResourceState.ERROR -> {
                        with(fragment) {
                            binding.successGroup.visibility = View.INVISIBLE
                            binding.failureGroup.visibility = View.VISIBLE
                            binding.doNotPressBackText.visibility = View.VISIBLE
                            binding.headingMessage.text = initArgs.uiConfig.failureHeading

                            // The error resource, message included, is passed unchanged to the
                            // result observer once the failure views are showing.
                            lifecycleScope.launch {
                                fragment.PaymentResultObserverCoroutine(resource)
                            }
                        }
                    }

                    // Loading shows the pending heading and hides the loading, failure and
                    // back-warning views, while successGroup and headingText keep their current
                    // visibility.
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
