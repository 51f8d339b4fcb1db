/*
 * Binds a payment information screen to PaymentInfoViewModel.paymentRequest, whose four LiveData
 * fields drive four views: amountState feeds the editable payeeNameText, headerState feeds
 * mboundView3, iconState feeds the logo and subtitleState feeds the title. executeBindings
 * registers each LiveData in a numbered slot. When one changes, onFieldChange sets that field's
 * bit, and the next pass re-reads only that field and updates only its view. Edits in
 * payeeNameText flow back into amountState through the inverse listener. A new view model sets a
 * bit that every field mask contains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.ui.collect.paymentInfo.PaymentInfoViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.adapter.BindingAdapters;
import payment.PaymentInfoData;

public final class PaymentInfoBindingImpl extends PaymentInfoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the proceed button is found by id, in slot 5; slots 0 to 4 are filled without this
        // table.
        sViewsWithIds.put(com.valdano.simulator.R.id.proceedToPay, 5);
    }
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener payeeNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // executeBindings installs this listener through setTextWatcher on payeeNameText, so it
        // runs on each text change. getText is read fresh each time, so the value written is the
        // full current text, not just the change.
        @Override
        public final void onChange() {
            // writes the edited text back into viewModel.paymentRequest.amountState
            java.lang.String callbackArg_0 = PaymentInfoBindingImpl.this.payeeNameText.getText().toString();
            PaymentInfoViewModel viewModel = PaymentInfoBindingImpl.this.mViewModel;
            // viewModel.paymentRequest
            PaymentInfoData viewModelPaymentRequest = null;
            // viewModel.paymentRequest.amountState
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentRequestPayeeName = null;

            // Any of viewModel, paymentRequest and amountState may be null; if one is, the edit is
            // dropped and nothing is written.
            if (viewModel != null) {
                viewModelPaymentRequest = viewModel.paymentRequest;

                if (viewModelPaymentRequest != null) {
                    viewModelPaymentRequestPayeeName = viewModelPaymentRequest.amountState;

                    if (viewModelPaymentRequestPayeeName != null) {
                        // When slot 0 is being observed, this change returns as onFieldChange case
                        // 0 and marks bit 0x1, and the next pass sets payeeNameText from this same
                        // value.
                        viewModelPaymentRequestPayeeName.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // views
    public final TextView mboundView3;
    public final TextView payeeNameText;

    public PaymentInfoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }
    private PaymentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // mboundView3 and payeeNameText are not in the base class, so they are kept here for
        // executeBindings; the inverse listener also reads payeeNameText.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.payeeNameText = (TextView) bindings[4];
        this.payeeNameText.setTag(null);
        this.logoView.setTag(null);
        this.titleText.setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        synchronized(this) {
                // Starts with only the first-pass bit 0x20. Every executeBindings mask includes it, so the
                // first pass reads all four fields and attaches the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the same single bit, so a forced pass re-reads every field and attaches
            // the text watcher again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentInfoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each of the four field masks, so a new view model, or null, re-reads and
            // re-registers all four LiveData fields. With null, each registration gets null and
            // each view gets a null value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId must match the index passed to updateLiveDataRegistration in executeBindings: 0 payeeName, 1 payerName, 2
        // amount, 3 status. Only fieldId 0 sets a bit; any other fieldId returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelPaymentRequestPayerName(fieldId);
            }
            case 2 : {
                return onChangeViewModelPaymentRequestAmount(fieldId);
            }
            case 3 : {
                return onChangeViewModelPaymentRequestStatus(fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 1 is the headerState registration, slot 2 the iconState one and slot 3 the
     * subtitleState one. Each helper sets that field's bit (0x2, 0x4 or 0x8) only when fieldId is
     * 0.
     */
    public final boolean onChangeViewModelPaymentRequestPayerName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentRequestAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentRequestStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock before any view is touched, so a LiveData
        // change during this pass sets its bit anew and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentRequestPayeeNameGet = null;
        java.lang.String viewModelPaymentRequestPayerNameGet = null;
        java.lang.String viewModelPaymentRequestStatusGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentRequestAmount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentRequestPayeeName = null;
        PaymentInfoData viewModelPaymentRequest = null;
        PaymentInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentRequestAmountGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentRequestPayerName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentRequestStatus = null;

        // 0x3f covers every bit. paymentRequest is read once here and shared by the four field
        // sections below.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewModel.paymentRequest
                viewModelPaymentRequest = (viewModel != null) ? viewModel.paymentRequest : null;

                // Example: a change to amountState alone leaves dirtyFlags at 0x1. Then 0x1 & 0x31
                // is nonzero, but 0x1 & 0x32, 0x34 and 0x38 are zero, so only this section runs
                // and only payeeNameText is set.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelPaymentRequest != null) {
                            // read viewModel.paymentRequest.amountState
                            viewModelPaymentRequestPayeeName = viewModelPaymentRequest.amountState;
                        }
                        // Slot 0 is passed even when payeeName is null. Keep this index equal to
                        // the onFieldChange case for this field, as with slots 1 to 3 below.
                        updateLiveDataRegistration(0, viewModelPaymentRequestPayeeName);

                        if (viewModelPaymentRequestPayeeName != null) {
                            // read viewModel.paymentRequest.amountState.get()
                            viewModelPaymentRequestPayeeNameGet = viewModelPaymentRequestPayeeName.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModelPaymentRequest != null) {
                            // read viewModel.paymentRequest.headerState
                            viewModelPaymentRequestPayerName = viewModelPaymentRequest.headerState;
                        }
                        // Registering again replaces whatever LiveData slot 1 watched before, so
                        // after a view model change the old headerState is no longer the one
                        // tracked.
                        updateLiveDataRegistration(1, viewModelPaymentRequestPayerName);

                        if (viewModelPaymentRequestPayerName != null) {
                            // read viewModel.paymentRequest.headerState.get()
                            viewModelPaymentRequestPayerNameGet = viewModelPaymentRequestPayerName.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelPaymentRequest != null) {
                            // read viewModel.paymentRequest.iconState
                            viewModelPaymentRequestAmount = viewModelPaymentRequest.iconState;
                        }
                        // Slot 2 holds iconState, the image source for logoView.
                        updateLiveDataRegistration(2, viewModelPaymentRequestAmount);

                        if (viewModelPaymentRequestAmount != null) {
                            // read viewModel.paymentRequest.iconState.get()
                            viewModelPaymentRequestAmountGet = viewModelPaymentRequestAmount.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelPaymentRequest != null) {
                            // read viewModel.paymentRequest.subtitleState
                            viewModelPaymentRequestStatus = viewModelPaymentRequest.subtitleState;
                        }
                        // Slot 3 holds subtitleState, whose value becomes the title text.
                        updateLiveDataRegistration(3, viewModelPaymentRequestStatus);

                        if (viewModelPaymentRequestStatus != null) {
                            // read viewModel.paymentRequest.subtitleState.get()
                            viewModelPaymentRequestStatusGet = viewModelPaymentRequestStatus.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The headerState value goes through setFormattedText with null extra arguments,
            // unlike the plain setText used for the other two texts.
            BindingAdapters.setFormattedText(this.mboundView3, viewModelPaymentRequestPayerNameGet, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.payeeNameText, viewModelPaymentRequestPayeeNameGet);
        }
        // The watcher is attached only when bit 0x20 is set, which is the first pass or one after
        // invalidateAll. Field changes never set this bit, so ordinary updates leave the watcher
        // in place.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.payeeNameText, null, null, null, payeeNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            AppCompatImageView view = this.logoView;
            // A null iconState value still calls loadImage, passing the account drawable as the
            // fallback.
            BindingAdapters.loadImage(view, viewModelPaymentRequestAmountGet, AppCompatResources.getDrawable(view.getContext(), com.valdano.simulator.R.drawable.ic_baseline_account_24));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelPaymentRequestStatusGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentRequest.amountState
        flag 1 (0x2L): viewModel.paymentRequest.headerState
        flag 2 (0x4L): viewModel.paymentRequest.iconState
        flag 3 (0x8L): viewModel.paymentRequest.subtitleState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): text watcher
    flag mapping end*/
}
