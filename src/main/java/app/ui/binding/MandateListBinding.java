/*
 * Concrete binding for the mandate list screen; it holds the view model and the RecyclerView.
 * Setting the view model marks bit 0x1 and requests a rebind. executeBindings, however, reads no
 * flags and binds nothing, so each pass only clears them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdano.simulator.BR;
import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListViewModel;

/**
 * The mandate list screen. The view model binds no view; the fragment fills the list. Dirty bits:
 * 0x1 view model, 0x2 first pass.
 */
public final class MandateListBinding extends AbstractMandateListBinding {

  /**
   * Stays at -1 until the constructor narrows it to the first-pass bit, 0x2.
   */
  public long mDirtyFlags = -1L;

  public MandateListBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 the root layout, 1 the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private MandateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be the RecyclerView; the cast fails if the layout puts another view there.
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((MandateListViewModel) variable);
      // Only BR.viewModel is accepted; other ids return false.
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(MandateListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the viewModel property are told of the change even though no view reads it.
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    // Nothing is bound, so the pass only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
