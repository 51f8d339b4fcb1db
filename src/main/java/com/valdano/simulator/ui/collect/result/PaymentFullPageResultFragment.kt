/*
 * Shows the outcome of confirming a collect payment on a full-page screen. onCreateView inflates
 * the layout and reads the payment arguments. onViewCreated then attaches a PaymentStateObserver,
 * built with this fragment, to the view model's result and starts confirmRequest. Because of this
 * order, initArgs and binding must be set before onViewCreated runs. showResult fills in the
 * result texts and plays the given Lottie animation.
 */
package com.valdano.simulator.ui.collect.result

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.binding.ConfirmationBinding
import com.valdano.simulator.R
import kotlinx.coroutines.launch
import app.payment.result.AnimationEndListener
import app.payment.result.confirmRequest
import app.mpin.hilt.InjectableFragment as PaymentResultFragment
import app.payment.result.PaymentStateObserver

class PaymentFullPageResultFragment : PaymentResultFragment() {

    val viewModel: PaymentFullPageResultViewModel by viewModels()

    lateinit var binding: ConfirmationBinding
    lateinit var initArgs: PaymentFullPageInitArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_payment_full_page_result, container, false)
        initArgs = PaymentFullPageResultFragmentArgs.fromBundle(requireArguments()).paymentInfo
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner, PaymentStateObserver(this))
        // The request runs in the view model's scope rather than the view's, so it is tied to the
        // view model's lifetime and not to this view.
        viewModel.viewModelScope.launch { viewModel.confirmRequest(initArgs.merchantTransactionId, initArgs.merchantId) }
    }

    /**
     * Once a result is known, the secondary text appears and the do-not-close notice is hidden.
     */
    fun showResult(confirmation: String, secondary: String, animation: String) {
        binding.confirmationText.setText(confirmation)
        binding.secondaryText.setText(secondary)
        binding.secondaryText.setVisibility(View.VISIBLE)
        binding.doNotCloseText.setVisibility(View.GONE)
        val lottie = binding.lottieAnimation
        lottie.clearAnimation()
        // Resets the frame range from any earlier animation before the new one is loaded. The end
        // is then capped at the marker named "main end", so playback stops there instead of at the
        // file's last frame.
        lottie.setMinFrame(DEFAULT_VALUE)
        lottie.setMaxProgress(1F)
        lottie.setAnimation(animation)
        lottie.setMaxFrame("main end")
        // With repeatCount set to 1, the animation plays through once and then repeats one more
        // time.
        lottie.repeatCount = 1
        lottie.playAnimation()
        lottie.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {}
        })
        // Once both plays end, the page goes back.
        lottie.addAnimatorListener(AnimationEndListener(lottie))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
