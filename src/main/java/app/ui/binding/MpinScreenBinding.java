/*
 * Declares the binding for a PIN entry screen. Six views are fixed at construction, and two
 * variables are set through abstract setters: the MpinInitArgs that fill the texts and the
 * ResultActionListener that receives button clicks. The getters return whatever the setters last
 * stored, and null before the first call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.mpin.hilt.ResultActionListener;
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs;

public abstract class MpinScreenBinding extends ViewDataBinding {
  public final TextView amountText;

  public final TextView bankNameText;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView helpButton;

  public final TextView merchantNameText;

  public final TextView pinInput;

  public ResultActionListener mCallback;

  public MpinInitArgs mArgs;

  public MpinScreenBinding(Object _bindingComponent, View _root,
      TextView amountText, TextView bankNameText, AppCompatImageView closeButton,
      AppCompatImageView helpButton, TextView merchantNameText, TextView pinInput) {
    // No observable fields are tracked, so a change inside the args reaches the views only through
    // another setArgs call.
    super(_bindingComponent, _root, 0);
    this.amountText = amountText;
    this.bankNameText = bankNameText;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.merchantNameText = merchantNameText;
    this.pinInput = pinInput;
  }

  public abstract void setCallback(ResultActionListener callback);

  public abstract void setArgs(MpinInitArgs args);

  public ResultActionListener getCallback() {
    return mCallback;
  }

  public MpinInitArgs getArgs() {
    return mArgs;
  }
}
