/*
 * Drives the visibility of the requests pager and the progress indicator from the view model's
 * loading LiveData. While loading is true, the indicator is VISIBLE and the pager INVISIBLE;
 * otherwise the indicator is GONE and the pager VISIBLE. Each trigger sets a bit and requests a
 * rebind: onFieldChange sets 0x1, setViewModel sets 0x2, and the constructor and invalidateAll set
 * 0x4. executeBindings consumes the bits in one locked snapshot and updates both views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestViewModel;

public final class CollectRequestsBindingImpl extends CollectRequestsBinding {

    /**
     * The close button has an id but no binding expression, so it is mapped by id to slot 3 rather
     * than found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    public long mDirtyFlags = -1L;

    public CollectRequestsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 the root ConstraintLayout, 1 the pager, 2 the indicator and 3 the close
        // button.
        this(bindingComponent, root, CollectRequestsBindingImpl.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CollectRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageButton) bindings[3]
                , (ViewPager2) bindings[1]
                , (CircularProgressIndicator) bindings[2]
        );
        // Only the views found by binding tag have their tags reset; the close button, matched by
        // id, keeps its tag.
        collectRequestsPager.setTag(null);
        progressIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 is the full-refresh bit and falls inside the 0x7 mask tested in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingD = null;
        int viewModelLoadingIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        CollectRequestViewModel viewModel = mViewModel;

        // 0x7 covers all three input bits, so any trigger recomputes both visibilities from a
        // fresh read of loading.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-points observer slot 0 at the loading LiveData of the current view model, or
                // registers null when there is none.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingD = viewModelLoading.getValue();
                }
                // A null view model, LiveData or value becomes false, giving pager VISIBLE and
                // indicator GONE.
                boolean viewModelLoadingIsLoading = ViewDataBinding.safeUnbox(viewModelLoadingD);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingIsLoading) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingIsLoadingViewVISIBLEViewGONE = viewModelLoadingIsLoading ? View.VISIBLE : View.GONE;
                    // read viewModel.loading ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingViewINVISIBLEViewVISIBLE = viewModelLoadingIsLoading ? View.INVISIBLE : View.VISIBLE;
        }
        // With loading true, the pager gets INVISIBLE, which keeps its layout space, rather than
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.collectRequestsPager.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
            this.progressIndicator.setVisibility(viewModelLoadingIsLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Drops any partial bits, since 0x4 alone triggers a full recompute.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id and returns false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((CollectRequestViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CollectRequestViewModel ViewModel) {
        // The new view model sets 0x2, so loading is re-read and re-registered against it on the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
