/*
 * Holds the four views of a confirmation screen, a Lottie animation and three text views. It
 * declares no binding variables, so callers reach the views directly through these final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConfirmationBinding extends ViewDataBinding {
  public final TextView confirmationText;

  public final TextView doNotCloseText;

  public final LottieAnimationView lottieAnimation;

  public final TextView secondaryText;

  public ConfirmationBinding(Object _bindingComponent, View _root,
      TextView confirmationText, TextView doNotCloseText, LottieAnimationView lottieAnimation,
      TextView secondaryText) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.confirmationText = confirmationText;
    this.doNotCloseText = doNotCloseText;
    this.lottieAnimation = lottieAnimation;
    this.secondaryText = secondaryText;
  }
}
