/*
 * Abstract binding for one template list row. It holds the name and description views, plus the
 * template and click handler that an implementing binding applies. TemplateAdapter inflates it
 * through the static inflate method and sets both variables on every bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdano.simulator.R;
import com.valdano.simulator.data.network.template.Template;

import adapters.TemplateCallback;

/**
 * Views of one template row, plus the template it shows and the handler a click goes to.
 */
public abstract class TemplateItemBinding extends ViewDataBinding {

  public final TextView descriptionText;

  public final TextView nameText;

  /**
   * Set only through setTemplate, which a subclass implements.
   */
  public Template mTemplate;

  public TemplateCallback mHandler;

  public TemplateItemBinding(Object _bindingComponent, View _root,
      TextView descriptionText, TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  public abstract void setTemplate(Template template);

  public abstract void setHandler(TemplateCallback handler);

  public static TemplateItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil finds the row layout's binding through the registered mapper. With
    // attachToRoot false, the row is returned without being attached.
    return DataBindingUtil.inflate(inflater, R.layout.item_template_list, root, attachToRoot);
  }
}
