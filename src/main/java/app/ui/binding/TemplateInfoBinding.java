/*
 * Abstract holder for the merchant-template screen. It exposes the content layout, progress bar,
 * merchant id input, submit button and template list, and stores a TemplateInfoViewModel and a
 * TemplateCallback that subclasses set. It asks for two observer slots, which
 * MerchantTemplateBinding uses for the loading flag and the template list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.valdano.simulator.ui.template.templateInfo.TemplateInfoViewModel;

import com.valdano.simulator.ui.template.templateInfo.TemplateCallback;

public abstract class TemplateInfoBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;
  public final ProgressBar progressBar;
  public final TextInputEditText merchantIdInput;
  public final Button submitButton;
  public final RecyclerView templateList;

  /**
   * Written only by the subclass's setViewModel, which also marks its dirty bit and requests a
   * rebind.
   */
  protected TemplateInfoViewModel viewModel;
  /**
   * Read when the submit button is clicked; while this is null, clicks are ignored in
   * MerchantTemplateBinding.
   */
  protected TemplateCallback templateCallback;

  public TemplateInfoBinding(Object component, View root, LinearLayout contentLayout, ProgressBar progressBar,
    TextInputEditText merchantIdInput, Button submitButton,
    RecyclerView templateList) {
    super(component, root, 2);
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.merchantIdInput = merchantIdInput;
    this.submitButton = submitButton;
    this.templateList = templateList;
  }

  public abstract void setTemplateCallback(TemplateCallback templateCallback);

  public abstract void setViewModel(TemplateInfoViewModel viewModel);

  public TemplateInfoViewModel getViewModel() {
    return viewModel;
  }

  public TemplateCallback getTemplateCallback() {
    return templateCallback;
  }
}
