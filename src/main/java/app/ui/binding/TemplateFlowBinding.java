package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.currenttemplate.CurrentTemplateItem;
import app.ui.currenttemplate.TemplateClickListener;

/**
 * A row that shows the current flow and template. A click anywhere on it reports the selected item
 * to the listener.
 */
public abstract class TemplateFlowBinding extends ViewDataBinding {
  public static final int UNSET = 0;

  public final TextView flowLabel;

  public final TextView flowNameText;

  public final TextView templateNameText;

  public TemplateClickListener mTemplateListener;

  public CurrentTemplateItem mTemplateSelection;

  public TemplateFlowBinding(Object _bindingComponent, View _root,
      TextView flowLabel, TextView flowNameText, TextView templateNameText) {
    // Passes 0 to the superclass. The implementation observes no LiveData, and its o0 always
    // returns false.
    super(_bindingComponent, _root, 0);
    this.flowLabel = flowLabel;
    this.flowNameText = flowNameText;
    this.templateNameText = templateNameText;
  }

  public abstract void setTemplateListener(TemplateClickListener templateListener);

  public abstract void setTemplateSelection(CurrentTemplateItem templateSelection);
}
