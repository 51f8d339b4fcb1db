/*
 * Abstract data-binding holder that exposes a progress indicator and a status text view and stores
 * a CheckCollectReqViewModel. It asks ViewDataBinding for two observer slots; subclasses implement
 * setViewModel, and getViewModel returns mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel;

public abstract class CheckCollectReqBinding extends ViewDataBinding  {

  public final CircularProgressIndicator progressIndicator;
  public final TextView statusText;
  public CheckCollectReqViewModel mViewModel;

  public CheckCollectReqBinding(Object component, View view, CircularProgressIndicator progressIndicator, TextView statusText) {
    super(component, view, 2);
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which getViewModel reads.
   */
  public abstract void setViewModel(CheckCollectReqViewModel viewModel);

  public CheckCollectReqViewModel getViewModel() {
    return mViewModel;
  }
}
