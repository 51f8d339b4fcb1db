/*
 * Binds a check-collect-request layout to its view model. A progress indicator is shown only while
 * the loadingState LiveData holds true, and a status text mirrors messageState. Setters and
 * LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the sources whose bits are set, and writes only the
 * affected views. The bits are: 0x1 loadingState changed, 0x2 messageState changed, 0x4 view model
 * replaced, and 0x8 the full refresh set by the constructor and invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.collect.checkCollectReq.CheckCollectReqViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckCollectReqBindingImpl extends CheckCollectReqBinding {

    /**
     * Pending-refresh bit set; every read and write goes through synchronized(this), because
     * observers and setters may touch it outside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CheckCollectReqBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 3 slots by binding tag: 0 the root LinearLayout, 1
        // the progress indicator and 2 the status text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
                null));
    }
    private CheckCollectReqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircularProgressIndicator) bindings[1]
                , (TextView) bindings[2]
        );
        // The views were located by their tags, so the tags are reset to null once each view is
        // captured.
        progressIndicator.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        statusText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 lies in both the 0xd and 0xe masks, so the first pass computes the indicator and
            // the status text.
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a bit set by an observer
        // during this pass stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelLoadingState = null;
        java.lang.String statusStringValue = null;
        int viewModelLoadingIsLoadingViewVISIBLEViewGONE = 0;
        Boolean viewModelLoadingStateDGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageState = null;
        CheckCollectReqViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means loadingState changed (0x1), a new view model (0x4) or a full refresh
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // Points observer slot 0 at the current loadingState, so its later changes arrive
                // in onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateDGetValue = viewModelLoadingState.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing view model, LiveData or
                // value hides the indicator with GONE.
                boolean viewModelLoadingIsLoading = ViewDataBinding.safeUnbox(viewModelLoadingStateDGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingIsLoadingViewVISIBLEViewGONE = viewModelLoadingIsLoading ? View.VISIBLE : View.GONE;
            }
            // 0xe means messageState changed (0x2), a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageState
                    viewModelMessageState = viewModel.messageState;
                }
                // Observer slot 1 tracks messageState; with no view model, null is registered.
                updateLiveDataRegistration(1, viewModelMessageState);


                if (viewModelMessageState != null) {
                    // read viewModel.messageState.getValue()
                    statusStringValue = viewModelMessageState.getValue();
                }
            }
        }
        // Only the groups present in the snapshot are written. For example, a message-only change
        // gives 0x2 & 0xd == 0, so the indicator is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressIndicator.setVisibility(viewModelLoadingIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusStringValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the single full-refresh bit, which already covers
            // every group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((CheckCollectReqViewModel) variable);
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
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is loadingState and 1 is
        // messageState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState(fieldId);
            case 1 :
                return onChangeViewModelMessageState(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(int fieldId) {
        // Only fieldId 0 marks the bit; returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessageState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckCollectReqViewModel ViewModel) {
        // The field is stored before bit 0x4 is set, so the next pass reads the new instance.
        // Because 0x4 is in both 0xd and 0xe, both LiveData are re-registered.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners that viewModel changed, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
