/*
 * Abstract holder for a status layout with loading, success and failure groups, two heading texts
 * and a do-not-press-back text. It stores redirectTarget for subclasses to bind, and asks for no
 * observer slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class StatusLayoutBinding extends ViewDataBinding {

  public final Group failureGroup;
  public final TextView headingText;
  public final TextView headingMessage;
  public final Group successGroup;
  public final TextView doNotPressBackText;
  public final Group loadingGroup;

  /**
   * Written by the subclass's setRedirectTarget; getRedirectTarget returns null until then.
   */
  protected String redirectTarget;

  public StatusLayoutBinding(Object component, View root, Group failureGroup, TextView headingText,
    TextView headingMessage, Group successGroup, TextView doNotPressBackText,
    Group loadingGroup) {
    super(component, root, 0);
    this.failureGroup = failureGroup;
    this.headingText = headingText;
    this.headingMessage = headingMessage;
    this.successGroup = successGroup;
    this.doNotPressBackText = doNotPressBackText;
    this.loadingGroup = loadingGroup;
  }

  public abstract void setRedirectTarget(String redirectTarget);

  public String getRedirectTarget() {
    return redirectTarget;
  }

  /**
   * Subclasses define what resetting the status means.
   */
  public abstract void clearStatus();
}
