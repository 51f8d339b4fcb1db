/*
 * Declares the binding for a payment information screen with a logo, a title and a proceed button,
 * driven by a PaymentInfoViewModel passed through setViewModel. The getter returns the last view
 * model set, or null before setViewModel is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoViewModel;

public abstract class PaymentInfoBinding extends ViewDataBinding {
  public final AppCompatImageView logoView;

  public final TextView titleText;

  public final MaterialButton proceedButton;

  public PaymentInfoViewModel mViewModel;

  public PaymentInfoBinding(Object _bindingComponent, View _root,
      AppCompatImageView logoView, TextView titleText, MaterialButton proceedButton) {
    // The 4 matches the localFieldIds 0 to 3 that PaymentInfoBindingImpl.onFieldChange handles: payeeName,
    // payerName, amount and status.
    super(_bindingComponent, _root, 4);
    this.logoView = logoView;
    this.titleText = titleText;
    this.proceedButton = proceedButton;
  }

  /**
   * Implementations store the model and schedule a pass that re-reads all four LiveData fields.
   */
  public abstract void setViewModel(PaymentInfoViewModel viewModel);

  public PaymentInfoViewModel getViewModel() {
    return mViewModel;
  }
}
