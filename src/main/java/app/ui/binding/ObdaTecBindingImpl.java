/*
 * Binds the view model's loading LiveData, its tracker's LiveData and two Boolean variables onto
 * the layout. The header goes through a formatting adapter, the icon through an image loader with
 * a default drawable, and appNameText and subtitleText get plain text. The ProgressBar and the
 * expandable container get visibility, and the action button gets its enabled state. Observer
 * slots 0 to 4 (amountState, loading, headerState, subtitleState, iconState) set bits 0x1 to 0x10.
 * setIsSuccess sets 0x20, setIsExpanded sets 0x40, setViewModel sets 0x80, and 0x100 is the full
 * refresh. appNameText is two-way: copyListener writes edits back into amountState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel;

import app.adapter.BindingAdapters;
import payment.PaymentInfoData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ObdaTecBindingImpl extends ObdaTecBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider and the list have ids but no expressions, so they are mapped by id to slots
        // 9 and 10; slot 10 becomes upiAppList.
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.upi_recycler_view, 10);
    }
    /**
     * The ProgressBar (slot 7) and the expandable ConstraintLayout (slot 1) are bound here but not
     * exposed by the abstract class.
     */
    public final ProgressBar mboundView7;
    public final ConstraintLayout mboundView1;
    public long mDirtyFlags = -1L;

    public ObdaTecBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 root, 1 container, 2 icon, 3 name text, 4 subtitle, 5 header, 6 button, 7
        // progress bar, 8 an optional view, 9 divider, 10 list.
        this(bindingComponent, root, ObdaTecBindingImpl.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ObdaTecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (MaterialButton) bindings[6]
                , (RecyclerView) bindings[10]
        );
        headerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // Slot 8 can be null, so its tag is cleared only when the view was found; no reference to
        // it is kept.
        Object mboundView8 = bindings[8];
        if (mboundView8 != null) {
            ((View) mboundView8).setTag(null);
        }
        mboundView7 = (ProgressBar) bindings[7];
        mboundView7.setTag(null);
        appIcon.setTag(null);
        appNameText.setTag(null);
        subtitleText.setTag(null);
        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x100 intersects every mask tested in executeBindings, so the first pass writes
            // every view and attaches the text watcher.
            mDirtyFlags = 0x100L;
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
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackerAmountState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackerHeaderState = null;
        boolean isSuccess = false;
        int isExpandedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackerSubtitleState = null;
        java.lang.String viewModelTrackerHeaderStateValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTrackerSubtitleStateValue = null;
        java.lang.String viewModelTrackerIconStateValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTrackerIconState = null;
        java.lang.String viewModelTrackerAmountStateValue = null;
        PaymentInfoData viewModelTracker = null;
        java.lang.Boolean viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        java.lang.Boolean isSuccessValue = mIsSuccess;
        java.lang.Boolean isExpandedValue = mIsExpanded;
        ObdaTecViewModel viewModel = mViewModel;

        // 0x120 means isSuccess was set (0x20) or a full refresh occurred.
        if ((dirtyFlags & 0x120L) != 0) {

                // read isSuccess
                isSuccess = ViewDataBinding.safeUnbox(isSuccessValue);
        }
        // 0x140 means isExpanded was set (0x40) or a full refresh occurred; a null value unboxes
        // to false and hides the container.
        if ((dirtyFlags & 0x140L) != 0) {


                // read isExpanded
                boolean isExpanded = ViewDataBinding.safeUnbox(isExpandedValue);
                if((dirtyFlags & 0x140L) != 0) {
                    if(isExpanded) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read isExpanded ? View.VISIBLE : View.GONE
                    isExpandedViewVISIBLEViewGONE = isExpanded ? View.VISIBLE : View.GONE;
        }
        // 0x19f covers every LiveData bit plus 0x80 and 0x100, but not 0x20 or 0x40, so changes to
        // isSuccess or isExpanded alone never re-read the view model.
        if ((dirtyFlags & 0x19fL) != 0) {


            // 0x182 means loading changed (0x2), a new view model (0x80) or a full refresh
            // (0x100).
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsLoading1 = viewModel.loading;
                }
                // Observer slot 1 follows viewModel.loading; null is registered when there is no
                // view model.
                updateLiveDataRegistration(1, viewModelIsLoading1);


                if (viewModelIsLoading1 != null) {
                    // read viewModel.loading.getValue()
                    viewModelIsLoading = viewModelIsLoading1.getValue();
                }
                // A null view model, LiveData or value becomes false, which makes the ProgressBar
                // GONE.
                boolean viewModelIsLoading2 = ViewDataBinding.safeUnbox(viewModelIsLoading);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsLoading2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading2 ? View.VISIBLE : View.GONE;
            }
            // 0x19d leaves out 0x2, so a loading-only change skips reading the tracker. Any
            // tracker bit, a new view model or a full refresh reads it, and it is null if the view
            // model is null.
            if ((dirtyFlags & 0x19dL) != 0) {

                    // read viewModel.tracker
                    viewModelTracker = viewModel != null ? viewModel.tracker : null;
                // 0x181: amountState changed (0x1), new view model or full refresh.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelTracker != null) {
                            // read viewModel.tracker.amountState
                            viewModelTrackerAmountState = viewModelTracker.amountState;
                        }
                        // Slot 0 is re-pointed at the current tracker's amountState, or at null
                        // when the tracker or view model is missing.
                        updateLiveDataRegistration(0, viewModelTrackerAmountState);


                        if (viewModelTrackerAmountState != null) {
                            // read viewModel.tracker.amountState.getValue()
                            viewModelTrackerAmountStateValue = viewModelTrackerAmountState.getValue();
                        }
                }
                // 0x184: headerState changed (0x4). For example, with only 0x4 set, the 0x181,
                // 0x188 and 0x190 tests all fail, so only the header is re-read and only
                // headerText is written.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModelTracker != null) {
                            // read viewModel.tracker.headerState
                            viewModelTrackerHeaderState = viewModelTracker.headerState;
                        }
                        updateLiveDataRegistration(2, viewModelTrackerHeaderState);


                        if (viewModelTrackerHeaderState != null) {
                            // read viewModel.tracker.headerState.getValue()
                            viewModelTrackerHeaderStateValue = viewModelTrackerHeaderState.getValue();
                        }
                }
                // 0x188: subtitleState changed (0x8, set by onChangeViewModelTrackerPayeeState for
                // slot 3), new view model or full refresh.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelTracker != null) {
                            // read viewModel.tracker.subtitleState
                            viewModelTrackerSubtitleState = viewModelTracker.subtitleState;
                        }
                        updateLiveDataRegistration(3, viewModelTrackerSubtitleState);


                        if (viewModelTrackerSubtitleState != null) {
                            // read viewModel.tracker.subtitleState.getValue()
                            viewModelTrackerSubtitleStateValue = viewModelTrackerSubtitleState.getValue();
                        }
                }
                // 0x190: iconState changed (0x10), new view model or full refresh; slot 4 follows
                // it.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelTracker != null) {
                            // read viewModel.tracker.iconState
                            viewModelTrackerIconState = viewModelTracker.iconState;
                        }
                        updateLiveDataRegistration(4, viewModelTrackerIconState);


                        if (viewModelTrackerIconState != null) {
                            // read viewModel.tracker.iconState.getValue()
                            viewModelTrackerIconStateValue = viewModelTrackerIconState.getValue();
                        }
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The header passes through BindingAdapters.setFormattedText with null for its two
            // trailing arguments.
            BindingAdapters.setFormattedText(this.headerText, viewModelTrackerHeaderStateValue, null, null);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The container's visibility follows isExpanded alone, independent of the view model.
            this.mboundView1.setVisibility(isExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView7.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // loadImage receives the icon string and a fallback drawable, which is loaded again
            // from the icon's context on each icon pass.
            BindingAdapters.loadImage(this.appIcon, viewModelTrackerIconStateValue, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.ic_baseline_account_24));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.appNameText, viewModelTrackerAmountStateValue);
        }
        // The watcher is attached only on a full refresh, because copyListener never changes;
        // amount changes (0x1) do not re-attach it.
        if ((dirtyFlags & 0x100L) != 0) {

            // copyListener goes in the last argument slot, the inverse-binding callback that
            // TextViewBindingAdapter fires when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.appNameText, null, null, null, copyListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTrackerSubtitleStateValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The button is enabled only when isSuccess is true; null or false disables it.
            this.actionButton.setEnabled(isSuccess);
        }
    }
    // writes text edited in appNameText back into viewModel.tracker.amountState
    public final androidx.databinding.InverseBindingListener copyListener = new androidx.databinding.InverseBindingListener() {
        // Reads the current text, then walks viewModel, tracker and amountState, stopping with no
        // write at the first null link.
        @Override
        public final void onChange() {
            // appNameText.getText().toString()
            java.lang.String appNameTextGetTextToString = appNameText.getText().toString();
            // viewModel
            ObdaTecViewModel viewModel = mViewModel;


            if (viewModel != null) {


                // read viewModel.tracker
                PaymentInfoData viewModelTracker = viewModel.tracker;


                if (viewModelTracker != null) {


                    // read viewModel.tracker.amountState
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrackerAmountState = viewModelTracker.amountState;


                    if (viewModelTrackerAmountState != null) {



                        // setValue notifies observer slot 0, which sets 0x1 and rebinds
                        // appNameText from the value just typed; LiveData requires this call on
                        // the main thread.
                        viewModelTrackerAmountState.setValue(appNameTextGetTextToString);
                    }
                }
            }
        }
    };
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // All pending bits collapse into 0x100, which every mask includes.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The three recognised ids are dispatched to their setters; any other id returns false.
        if (BR.isSuccess == variableId) {
            setIsSuccess((Boolean) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ObdaTecViewModel) variable);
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
        // Slot numbers match the updateLiveDataRegistration calls: 0 amount, 1 loading, 2 header,
        // 3 subtitle and 4 icon.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackerAmountState(fieldId);
            case 1 :
                return onChangeViewModelIsLoading(fieldId);
            case 2 :
                return onChangeViewModelTrackerHeaderState(fieldId);
            case 3 :
                return onChangeViewModelTrackerPayeeState(fieldId);
            case 4 :
                return onChangeViewModelTrackerIconState(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrackerAmountState(int fieldId) {
        // Only fieldId 0 sets the slot's bit; returning true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTrackerHeaderState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTrackerPayeeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTrackerIconState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setIsSuccess(Boolean IsSuccess) {
        // The value is stored before bit 0x20 is set, so the next pass unboxes the new value.
        this.mIsSuccess = IsSuccess;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setIsExpanded(Boolean IsExpanded) {
        // Stores the value; bit 0x40 then makes the next pass recompute only the container's
        // visibility.
        this.mIsExpanded = IsExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(ObdaTecViewModel ViewModel) {
        // 0x80 is in 0x182 and 0x19d, so loading and all four tracker LiveData are re-read and
        // re-registered against the new instance.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

}
