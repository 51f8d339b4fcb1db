/*
 * Applies the three variables to the payment-instrument views. Setters and LiveData callbacks set
 * bits in dirtyFlags and request a rebind; executeBindings takes and clears the bits and refreshes
 * only the views they cover. The bits are 1 for a busy-value change, 2 for args, 4 for
 * buttonEnabled, 8 for viewModel and 16 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.collect.CollectReqInitArgs;
import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragmentViewModel;

import app.adapter.BindingAdapters;

public final class PaymentInstrumentBindingImpl extends PaymentInstrumentBinding {

    public final ProgressBar progressBar;
    /**
     * All bits set until the constructor replaces them with the full-refresh bit.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Id-only views are placed at these slots of the seven-entry views array; slots 0 to 3
        // come from binding tags, which the constructor clears.
        idToIndex.put(R.id.closeButton, 4);
        idToIndex.put(R.id.divider, 5);
        idToIndex.put(R.id.upi_recycler_view, 6);
    }

    public PaymentInstrumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idToIndex));
    }

    private PaymentInstrumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[1], (AppCompatImageButton) views[4], (MaterialButton) views[3], (RecyclerView) views[6]);
        View divider = (View) views[5];
        this.amountView.setTag(null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        this.progressBar = (ProgressBar) views[2];
        this.progressBar.setTag(null);
        this.payButton.setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Every branch mask in executeBindings includes 16, so the first pass writes all
            // views.
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller the variable is not in this layout.
        if (BR.args == variableId) {
            setArgs((CollectReqInitArgs) variable);
        }
        else if (BR.buttonEnabled == variableId) {
            setButtonEnabled((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PaymentInstrumentDialogFragmentViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during binding sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectReqInitArgs args = this.args;
        Boolean buttonEnabled = this.buttonEnabled;
        PaymentInstrumentDialogFragmentViewModel viewModel = this.viewModel;
        String amount = null;
        int ProgressBarvisibleGone = 0;
        boolean payButtonBoolPayButtonEnabledAnduALLCAPSFalse = false;
        boolean isBusyInt1ProgressBarv = false;
        // 18 is the args bit 2 plus the full-refresh bit 16; null args leaves amount null.
        if ((dirtyFlags & 18) != 0) {
            if (args != null) {
                amount = args.getAmount();
            }
        }
        if ((dirtyFlags & 20) != 0) {
            // 20 is the button bit 4 plus 16; a null Boolean unboxes to false, leaving the button
            // disabled.
            payButtonBoolPayButtonEnabledAnduALLCAPSFalse = ViewDataBinding.safeUnbox(buttonEnabled);
        }
        // 25 is 16 plus viewModel 8 plus busy change 1.
        if ((dirtyFlags & 25) != 0) {
            LiveData<Boolean> isBusy = null;
            if (viewModel != null) {
                isBusy = viewModel.isBusy;
            }
            // Re-registering each time moves observation to the current view model's LiveData, and
            // null drops it.
            updateLiveDataRegistration(0, isBusy);
            // A null view model, LiveData or value counts as not busy, so the bar gets 8, which is
            // View.GONE; a busy state keeps 0, which is View.VISIBLE.
            boolean isBusyInt1 = ViewDataBinding.safeUnbox(isBusy != null ? isBusy.getValue() : null);
            if ((dirtyFlags & 25) != 0) {
                if (isBusyInt1) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (isBusyInt1) {
                isBusyInt1ProgressBarv = true;
            }
            if (isBusyInt1ProgressBarv) {
            } else {
                ProgressBarvisibleGone = 8;
            }
        }
        if ((dirtyFlags & 18) != 0) {
            BindingAdapters.setFormattedText(this.amountView, amount, null, null);
            // Both views show the same amount; only the pay button's call passes the "Pay ₹"
            // argument.
            BindingAdapters.setFormattedText(this.payButton, amount, "Pay ₹", null);
        }
        if ((dirtyFlags & 25) != 0) {
            this.progressBar.setVisibility(ProgressBarvisibleGone);
        }
        if ((dirtyFlags & 20) != 0) {
            this.payButton.setEnabled(payButtonBoolPayButtonEnabledAnduALLCAPSFalse);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the busy LiveData registered in executeBindings; no other slot is observed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsBusy((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsBusy(LiveData ViewModelIsBusy, int fieldId) {
        // LiveData value changes arrive with fieldId 0; bit 1 makes the next pass recompute the
        // progress bar.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setButtonEnabled(Boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        synchronized (this) {
            // Bit 4 reruns only the pay-button enable branch.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.buttonEnabled);
        requestRebind();
    }

    @Override
    public final void setArgs(CollectReqInitArgs args) {
        this.args = args;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(PaymentInstrumentDialogFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 reruns the busy branch, which re-registers the LiveData from the new view
            // model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
