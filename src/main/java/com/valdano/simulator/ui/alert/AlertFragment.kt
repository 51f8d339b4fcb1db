/*
 * Shows a dialog that plays a Lottie status animation, with a message and background colour chosen
 * by the alert state in the fragment arguments. onCreateView reads AlertInitArgs through
 * AlertFragmentArgs.Factory and sets up the binding for that state. When playback reaches the end,
 * an AlertAnimatorListener is attached. Its onAnimationEnd either finishes the host activity or
 * dismisses the dialog, according to closeApp.
 */
package com.valdano.simulator.ui.alert

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.LottieStatusBinding
import com.valdano.simulator.R
import com.valdano.simulator.ui.alert.model.AlertInitArgs
import com.valdano.simulator.app.util.AppLogger
import state.AlertState

class AlertFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        // Throws IllegalArgumentException if alertInitArgs is missing or null, so a missing state
        // stops view creation.
        initArgs = AlertFragmentArgs.Factory.fromBundle(requireArguments()).alertInitArgs

        // A null message falls back to the state's string resource, and only FAILURE uses a repeat
        // count of 5, while the other states use 1.
        when (initArgs.alertState) {
            AlertState.SUCCESS -> {
                AppLogger.logger.log("load success alert")
                updateTerminalStateScreenComponents(
                    initArgs.message ?: requireContext().getString(R.string.your_process_completed_successfully),
                    "confirmation_success_loader.json",
                    R.color.colorTextSuccess,
                    1
                )
            }

            AlertState.FAILURE -> {
                AppLogger.logger.log("load failed alert")
                updateTerminalStateScreenComponents(
                    initArgs.message ?: requireContext().getString(R.string.something_went_wrong),
                    "confirmation_error_loader.json",
                    R.color.colorTextError,
                    5
                )
            }
            AlertState.PENDING -> {
                AppLogger.logger.log("load pending alert")
                updateTerminalStateScreenComponents(
                    initArgs.message ?: requireContext().getString(R.string.your_request_is_in_progress),
                    "confirmation_pending_loader.json",
                    R.color.colorTextPending,
                    1
                )
            }
        }


        return binding.root
    }

    /**
     * bgColor is a colour resource id, resolved against the context before it is bound.
     */
    private fun updateTerminalStateScreenComponents(
        message: String,
        lottieFileName: String,
        bgColor: Int,
        repeatCount: Int
    ) {
        AppLogger.logger.log("inside updateTerminalStateScreenComponents")
        binding.subtitle = message
        binding.backgroundColor = ContextCompat.getColor(requireContext(), bgColor)
        binding.apply {
            confirmationAnim.apply {
                clearAnimation()
                setMinFrame(0)
                setMaxProgress(1f)
                setMaxFrame("main end")
                setAnimation(lottieFileName)
                this.repeatCount = repeatCount
                playAnimation()
                // Once the animation reaches its end, hand closing over to the animator listener
                addAnimatorUpdateListener {
                    // Truncates to two decimals, so an animatedValue of 0.999 gives 99.9, then 99,
                    // then 0.99, which fails the check, and only a value of 1.0 or more passes.
                    val currentProgress = (it.animatedValue as Float * 100).toInt() / 100f
                    if (currentProgress >= 1.0f) {
                        AppLogger.logger.log("completed closing view")
                        // Without this removal, every later frame at full progress would attach
                        // another AlertAnimatorListener.
                        binding.confirmationAnim.removeAllUpdateListeners()
                        binding.confirmationAnim.addAnimatorListener(AlertAnimatorListener(this@AlertFragment))
                    }
                }
            }
        }
    }

    companion object {
        private const val RESULT_CODE_NONE = 0
    }

    private lateinit var binding: LottieStatusBinding

    /**
     * Set in onCreateView, and AlertAnimatorListener reads closeApp from it when the animation
     * ends.
     */
    private lateinit var initArgs: AlertInitArgs

    /**
     * Nested rather than inner, so it holds the fragment explicitly, and only onAnimationEnd does
     * anything.
     */
    class AlertAnimatorListener(
        private val fragment: AlertFragment
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            if (fragment.initArgs.closeApp) {
                fragment.requireActivity().apply {
                    // Result code 0 equals Activity.RESULT_CANCELED, and the activity's own intent
                    // is passed back as the result data.
                    setResult(RESULT_CODE_NONE, this.intent)
                    finish()
                }

            } else {
                fragment.dismiss()
            }
        }
    }
}
