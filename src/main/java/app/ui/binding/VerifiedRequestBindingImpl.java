/*
 * Binds one collect-request list item. It fills the amount, avatar and name from the request item,
 * and routes its two buttons to the listener's approve and reject handlers with the item bound at
 * click time. setVerifiedRequest and setRequestActions only set dirty bits and request a rebind.
 * executeBindings later reads and clears the bits and touches only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.collect.CollectRequestAdapterItem;
import app.collect.CollectRequestListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;

/**
 * Dirty bits are 0x1 for the item, 0x2 for the listener and 0x4 for the first pass. Button clicks
 * go to handleCallback by callback id.
 */
public final class VerifiedRequestBindingImpl extends VerifiedRequestBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These two views have no expressions and are found through slots 6 and 7.
    sViewsWithIds.put(R.id.requestedByText, 6);
    sViewsWithIds.put(R.id.verifiedLogo, 7);
  }

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  public long mDirtyFlags = -1L;

  public VerifiedRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 to 5 hold the row layout, the avatar, the name, the amount, the secondary button and
    // the action button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private VerifiedRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (MaterialButton) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (MaterialButton) bindings[4]
        );
    // Clears the tags that mapping used to find each bound view.
    this.amountText.setTag(null);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.avatarImage.setTag(null);
    this.statusText.setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    // Callback id 1 belongs to the secondary button and id 2 to the action button. handleCallback
    // maps 1 to onApprove and 2 to onReject.
    mCallback1 = new ClickListener(this, 1);
    synchronized(this) {
        // Replaces the all-bits start value, so the first pass both fills the item views and
        // attaches the button listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.requestActions == variableId) {
      setRequestActions((CollectRequestListener) variable);
    }
    else if (BR.verifiedRequest == variableId) {
      setVerifiedRequest((CollectRequestAdapterItem) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setRequestActions(CollectRequestListener RequestActions) {
    this.mRequestActions = RequestActions;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.requestActions);
    super.requestRebind();
  }

  @Override
  public final void setVerifiedRequest(CollectRequestAdapterItem VerifiedRequest) {
    this.mVerifiedRequest = VerifiedRequest;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.verifiedRequest);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter that runs during this pass sets
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidImageUrlVerifiedRequestImageUrl = null;
    String androidBtnPrimaryTextVerifiedRequestAmount = null;
    CollectRequestAdapterItem verifiedRequest = mVerifiedRequest;
    String androidStatusTextVerifiedRequestName = null;

    // The mask 0x5 includes the full-rebind bit, so the first pass fills the views even with no
    // item set. In that case every value stays null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (verifiedRequest != null) {
          // read verifiedRequest.imageUrl
          androidImageUrlVerifiedRequestImageUrl = verifiedRequest.imageUrl;
          // read verifiedRequest.amount
          androidBtnPrimaryTextVerifiedRequestAmount = verifiedRequest.amount;
          // read verifiedRequest.name
          androidStatusTextVerifiedRequestName = verifiedRequest.name;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: an item with amount A, name N and image URL U passes A to setFormattedText with
      // both extra arguments null, U to loadImage with the account drawable, and N as the status
      // text.
      BindingAdapters.setFormattedText(this.amountText, androidBtnPrimaryTextVerifiedRequestAmount, null, null);
      BindingAdapters.loadImage(this.avatarImage, androidImageUrlVerifiedRequestImageUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_baseline_account_24));
      TextViewBindingAdapter.setText(this.statusText, androidStatusTextVerifiedRequestName);
    }
    // Listeners are attached only on the full rebind. A listener change alone (0x2) matches no
    // mask, because clicks read mRequestActions directly.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(mCallback2);
      this.secondaryButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void handleCallback(int sourceId) {
    switch(sourceId) {
      case 1: {
        // The item is read when the click happens, so the approve handler gets the item bound at
        // that moment, which may be null.
        CollectRequestAdapterItem verifiedRequest = mVerifiedRequest;
        // requestActions != null
        boolean requestActionsJavaLangObjectNull = false;
        CollectRequestListener requestActions = mRequestActions;

        requestActionsJavaLangObjectNull = (requestActions) != (null);
        // With no listener set, the click does nothing.
        if (requestActionsJavaLangObjectNull) {
          requestActions.onApprove(verifiedRequest);
        }
        break;
      }
      case 2: {
        CollectRequestAdapterItem verifiedRequest = mVerifiedRequest;
        // requestActions != null
        boolean requestActionsJavaLangObjectNull = false;
        CollectRequestListener requestActions = mRequestActions;

        requestActionsJavaLangObjectNull = (requestActions) != (null);
        if (requestActionsJavaLangObjectNull) {
          requestActions.onReject(verifiedRequest);
        }
        break;
      }
    }
  }
}
