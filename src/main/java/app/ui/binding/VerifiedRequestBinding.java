/*
 * Declares the views of a collect-request list item and its two variables, the request item and
 * the listener for its buttons. A static inflate builds the binding from the item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.collect.CollectRequestAdapterItem;
import app.collect.CollectRequestListener;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.R;

public abstract class VerifiedRequestBinding extends ViewDataBinding {
  public static final int UNSET = 0;

  public final MaterialButton actionButton;

  public final TextView amountText;

  public final MaterialButton secondaryButton;

  public final TextView statusText;

  public final AppCompatImageView avatarImage;

  /**
   * The implementation reads this only when a button is clicked, so setting it changes no view.
   */
  public CollectRequestListener mRequestActions;

  public CollectRequestAdapterItem mVerifiedRequest;

  public VerifiedRequestBinding(Object _bindingComponent, View _root,
      TextView amountText, MaterialButton actionButton, AppCompatImageView avatarImage,
      TextView statusText, MaterialButton secondaryButton) {
    // 0 registers no observed fields, which fits the implementation's onFieldChange returning
    // false.
    super(_bindingComponent, _root, 0);
    this.amountText = amountText;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setRequestActions(CollectRequestListener requestActions);

  public abstract void setVerifiedRequest(CollectRequestAdapterItem verifiedRequest);

  public CollectRequestListener getRequestActions() {
    return mRequestActions;
  }

  public CollectRequestAdapterItem getVerifiedRequest() {
    return mVerifiedRequest;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout_ attributes of the item's root
   * are not turned into layout parameters until a parent adds it.
   */
  public static VerifiedRequestBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_collect_request, null, false);
  }
}
