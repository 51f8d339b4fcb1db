/*
 * Holds the three text views of one mandate list row for an adapter to fill. It declares no
 * variables and no expressions. Every binding pass therefore does nothing but clear the dirty
 * flag, and setVariable refuses every id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the mandate list: the merchant name, the amount and the status. It has no variables;
 * the list's adapter fills the views and handles a click on the root.
 */
public final class ListItemBinding extends ViewDataBinding {

  public final TextView nameText;

  public final TextView amountText;

  public final TextView statusText;

  /**
   * Stays at -1 until the constructor sets the single first-pass bit, 0x1.
   */
  public long mDirtyFlags = -1L;

  public ListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 the root row, 1 name, 2 amount, 3 status.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields: nothing in the row is tracked.
    super(bindingComponent, root, 0);
    this.nameText = (TextView) bindings[1];
    this.amountText = (TextView) bindings[2];
    this.statusText = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so setting any variable through the generic path has no effect.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
