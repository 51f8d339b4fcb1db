/*
 * Binds the PIN screen. setArgs copies bank name, merchant name and amount into their text views
 * on the next pass, and three click listeners route the close button, the help button and the grid
 * layout to the ResultActionListener. Each ClickListener carries an id that handleCallback
 * switches on. The listener is read at click time, so it can be set or replaced after the views
 * are wired. Dirty bits, held under a lock on the binding, record which parts the next
 * executeBindings must redo.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mpin.hilt.ResultActionListener;
import app.ui.generated.callback.ClickListener;
import com.valdano.simulator.BR;
import com.valdano.simulator.ui.obdaTec.fragment.mpin.MpinInitArgs;
import app.adapter.BindingAdapters;

public final class MpinScreenBindingImpl extends MpinScreenBinding implements ClickListener.ClickCallback {

    /**
     * Fills slots 7 to 10 by view id; mapBindings fills slots 0 to 6 without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdano.simulator.R.id.upi_logo, 7);
        sViewsWithIds.put(com.valdano.simulator.R.id.banner, 8);
        sViewsWithIds.put(com.valdano.simulator.R.id.enter_upi_pin, 9);
        sViewsWithIds.put(com.valdano.simulator.R.id.mpin, 10);
    }
    // views
    public final GridLayout mboundView4;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;

    public MpinScreenBindingImpl(DataBindingComponent component, View root) {
        // There are 11 slots: root 0, bank name 1, merchant name 2, amount 3, grid 4, close 5,
        // help 6, then 7 to 10 from sViewsWithIds, with slot 10 becoming pinInput.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }
    private MpinScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            );
        // these views are only type-checked, no field keeps them
        RelativeLayout banner = (RelativeLayout) bindings[8];
        TextView enterUpiPin = (TextView) bindings[9];
        AppCompatImageView upiLogo = (AppCompatImageView) bindings[7];
        this.amountText.setTag(null);
        this.bankNameText.setTag(null);
        this.closeButton.setTag(null);
        this.helpButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The grid is kept as a field so that executeBindings can attach its click listener.
        this.mboundView4 = (GridLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.merchantNameText.setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        synchronized(this) {
                // Only the listener bit starts set. Because 0x4 is also in the 0x5 mask, the first
                // pass writes the texts too, from null args if none were set yet.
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
        // Returns true only for the callback and args ids; any other id leaves the binding
        // unchanged and returns false.
        if (BR.callback == variableId) {
            setCallback((ResultActionListener) variable);
        }
        else if (BR.args == variableId) {
            setArgs((MpinInitArgs) variable);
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
    public final void setCallback(ResultActionListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x2 is in no executeBindings mask. handleCallback reads mCallback on each click, so setting it
            // needs no text rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        requestRebind();
    }
    @Override
    public final void setArgs(MpinInitArgs Args) {
        this.mArgs = Args;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, so a new args object rewrites all three texts on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.args);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String argsMerchantName = null;
        MpinInitArgs args = mArgs;
        java.lang.String argsBankName = null;
        java.lang.String argsAmount = null;

        // Mask 0x5 combines the args bit with the listener bit. With null args, all three texts
        // get null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (args != null) {
                    // read args.getBankName()
                    argsBankName = args.getBankName();
                    // read args.getMerchantName()
                    argsMerchantName = args.getMerchantName();
                    // read args.getAmount()
                    argsAmount = args.getAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setFormattedText(this.amountText, argsAmount, null, null);
            TextViewBindingAdapter.setText(this.bankNameText, argsBankName);
            TextViewBindingAdapter.setText(this.merchantNameText, argsMerchantName);
        }
        // Listeners are attached only on the first pass or after invalidateAll. The same
        // ClickListener objects stay in place and reach mCallback through handleCallback on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.helpButton.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleCallback(int callbackId) {
        // callback
        ResultActionListener callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // A null listener turns a click into a no-op, and an id other than 1, 2 or 3 also does
        // nothing.
        switch(callbackId) {
            case 3: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onPaymentStarted();
                }
                break;
            }
            case 2: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onPaymentCancelled();
                }
                break;
            }
            case 1: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRetry();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): args
        flag 1 (0x2L): callback
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
