/*
 * Abstract base for layouts that show a message text and a Lottie animation. It stores
 * backgroundColor and subtitle for subclasses to bind, and asks for no observer slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {

  public final TextView messageView;
  public final LottieAnimationView confirmationAnim;

  /**
   * Set only through the subclass setters; both getters return null until a value is set.
   */
  protected Integer backgroundColor;
  protected String subtitle;


  public LottieStatusBinding(Object component, View root, TextView messageView, LottieAnimationView confirmationAnim) {
    super(component, root, 0);
    this.messageView = messageView;
    this.confirmationAnim = confirmationAnim;
  }

  public abstract void setBackgroundColor(Integer backgroundColor);

  public abstract void setSubtitle(String subtitle);

  public Integer getBackgroundColor() {
    return backgroundColor;
  }

  public String getSubtitle() {
    return subtitle;
  }
}
