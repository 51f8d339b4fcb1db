package app.payment.result

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import androidx.navigation.Navigation

/**
 * Animation listener that runs a follow-up action for the view once the animation has ended.
 */
class AnimationEndListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Only the end callback does work. The start, cancel and repeat callbacks are left empty.
        Navigation.findNavController(view).navigateUp()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
