/*
 * Binds the link-instruments layout. The view model's loading flag sets the visibility of the link
 * button and the progress bar, its URL supplies the instrument icon, and clicks on the action
 * image and link button go to the current link state. Setters and the LiveData observer only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The bits are 0x1 for a loading change, 0x2 for link
 * state, 0x4 for view model and 0x8 for a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapter.BindingAdapters;
import app.ui.generated.callback.ClickListener;
import app.link.LinkState;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.linkInstruments.LinkInstrumentsIntentViewModel;

public final class LinkInstrumentsBindingImpl extends LinkInstrumentsBinding implements ClickListener.ClickCallback {
  /**
   * Maps the ids of views that have no expressions to slots 7 to 10 of the bindings array, so
   * mapBindings can still locate them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.grantPermissionImage, 7);
    sViewsWithIds.put(R.id.linkPhonePeText, 8);
    sViewsWithIds.put(R.id.paymentInstrumentsText, 9);
    sViewsWithIds.put(R.id.allowPhonePeText, 10);
  }

  public final ClickListener mCallback4;

  public final ClickListener mCallback3;

  /**
   * Starts with every bit set. The constructor replaces it with 0x8 before the first rebind.
   */
  public long mDirtyFlags = -1L;

  public LinkInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private LinkInstrumentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[4]
        , (ImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (ProgressBar) bindings[5]
        );
    // Clears the tags that mapping used to find each bound view, freeing the view's tag slot.
    this.linkButton.setTag(null);
    this.actionImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    Object boundView6 = bindings[6];
    // Slot 6 is null-checked before its tag is cleared, so that view may be absent from the
    // inflated layout.
    if (boundView6 != null) {
      ((View) boundView6).setTag(null);
    }
    this.instrumentIcon.setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback4 = new ClickListener(this, 2);
    // Each listener carries the id that handleCallback switches on: 2 for the link button and 1
    // for the action image.
    mCallback3 = new ClickListener(this, 1);
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of every mask executeBindings tests, so this refreshes every view and
      // re-attaches the click listeners.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.linkState == variableId) {
      setLinkState((LinkState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((LinkInstrumentsIntentViewModel) variable);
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
  public final void setLinkState(LinkState LinkState) {
    this.mLinkState = LinkState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(LinkInstrumentsIntentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        LiveData<?> viewModelLoading = (LiveData<?>) object;
        // Only field id 0 marks the loading bit 0x1. Returning true reports that the change needs
        // a rebind.
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A setter that runs during this pass then sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelLoadingViewGONEViewVISIBLE = 0;
    String viewModelSmsIconUrl = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    LinkInstrumentsIntentViewModel viewModel = mViewModel;

    // The mask 0xd covers loading, view model and full rebind. A link-state change alone (0x2)
    // updates no view, because clicks read mLinkState when they happen.
    if ((dirtyFlags & 0xdL) != 0) {
        // read viewModel.loading
        LiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
        // Moves observation slot 0 to the current view model's loading LiveData, or to null when
        // there is no view model, so later value changes reach onFieldChange.
        updateLiveDataRegistration(0, viewModelLoading);

        // safeUnbox turns a missing view model, LiveData or value into false, so the default is
        // not loading.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        // the link button hides and the progress bar shows while loading
        viewModelLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (0x8) : (0x0));
        viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (0x0) : (0x8));
        // Example: setViewModel with loading true sets 0x4, so the link button gets 8 (GONE), the
        // progress bar gets 0 (VISIBLE) and the icon URL is read. A later loading change sets only
        // 0x1, which updates visibility but skips the icon.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.smsIconUrl
            viewModelSmsIconUrl = viewModel.smsIconUrl;
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.linkButton.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
      this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.linkButton.setOnClickListener(mCallback4);
      this.actionImage.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Passes a built-in drawable alongside the URL. The URL stays null when no view model is
      // set.
      BindingAdapters.loadImage(this.instrumentIcon, viewModelSmsIconUrl, AppCompatResources.getDrawable(this.instrumentIcon.getContext(), R.drawable.ic_baseline_assured_workload_24));
    }
  }

  @Override
  public final void handleCallback(int sourceId) {
    switch(sourceId) {
      case 1: {
        // linkState != null
        boolean linkStateJavaLangObjectNull = false;
        LinkState linkState = mLinkState;

        linkStateJavaLangObjectNull = (linkState) != (null);
        // With no link state set, the click is ignored.
        if (linkStateJavaLangObjectNull) {
          linkState.onActionImageClick();
        }
        break;
      }
      case 2: {
        // linkState != null
        boolean linkStateJavaLangObjectNull = false;
        LinkState linkState = mLinkState;

        linkStateJavaLangObjectNull = (linkState) != (null);
        if (linkStateJavaLangObjectNull) {
          linkState.onLinkClick();
        }
        break;
      }
    }
  }
}
