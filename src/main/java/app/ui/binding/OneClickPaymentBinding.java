/*
 * Declares the binding for a one-click payment screen with an amount text and a pay button. It
 * also has two variables set through abstract setters: the payment args and the ResultNavigator
 * called on payment. The getters return the stored fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment.OneClickPaymentArgs;
import app.nav.results.ResultNavigator;

public abstract class OneClickPaymentBinding extends ViewDataBinding {
  public final TextView amountText;

  public final MaterialButton payButton;

  public OneClickPaymentArgs mOneClickArgs;

  public ResultNavigator mPaymentCallback;

  public OneClickPaymentBinding(Object _bindingComponent, View _root,
      TextView amountText, MaterialButton payButton) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.amountText = amountText;
    this.payButton = payButton;
  }

  public abstract void setArgs(OneClickPaymentArgs args);

  public abstract void setCallback(ResultNavigator callback);

  public OneClickPaymentArgs getArgs() {
    return mOneClickArgs;
  }

  public ResultNavigator getCallback() {
    return mPaymentCallback;
  }
}
