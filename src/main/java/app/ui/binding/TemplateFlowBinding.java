/*
 * Declares the views of a current-template list item and the two variables it binds, a click
 * listener and the selected adapter item. A static inflate builds the binding from the item
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.currenttemplate.CurrentTemplateAdapterItem;
import app.ui.currenttemplate.TemplateClickListener;

import com.valdano.simulator.R;

public abstract class TemplateFlowBinding extends ViewDataBinding {
  public static final int UNSET = 0;

  public final TextView flowLabel;

  public final TextView flowNameText;

  public final TextView templateNameText;

  /**
   * The implementation reads this only when a click happens, so changing it needs no view update.
   */
  public TemplateClickListener mTemplateListener;

  public CurrentTemplateAdapterItem mTemplateSelection;

  public TemplateFlowBinding(Object _bindingComponent, View _root,
      TextView flowLabel, TextView flowNameText, TextView templateNameText) {
    // Passes 0 to the superclass. The implementation observes no LiveData, and its onFieldChange always
    // returns false.
    super(_bindingComponent, _root, 0);
    this.flowLabel = flowLabel;
    this.flowNameText = flowNameText;
    this.templateNameText = templateNameText;
  }

  public abstract void setTemplateListener(TemplateClickListener templateListener);

  public abstract void setTemplateSelection(CurrentTemplateAdapterItem templateSelection);

  public TemplateClickListener getTemplateListener() {
    return mTemplateListener;
  }

  public CurrentTemplateAdapterItem getTemplateSelection() {
    return mTemplateSelection;
  }

  /**
   * DataBindingUtil.inflate returns the binding registered for item_current_template. When
   * attachToRoot is false, root only supplies layout parameters and the view is not added to it.
   */
  public static TemplateFlowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_current_template, root, attachToRoot);
  }
}
