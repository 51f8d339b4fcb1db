/*
 * Binds the one-click payment screen. setArgs stores the args, and the next executeBindings writes
 * their amount into the amount text. The pay button gets a single ClickListener whose click calls
 * navigateToResult on the stored ResultNavigator. Setters only flip dirty bits under a lock and
 * request a rebind. The navigator is read at click time, so replacing it takes effect on the next
 * click without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.generated.callback.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.BR;
import com.valdano.simulator.ui.obdaTec.fragment.oneClickPayment.OneClickPaymentArgs;
import app.adapter.BindingAdapters;
import app.nav.results.ResultNavigator;

public final class OneClickPaymentBindingImpl extends OneClickPaymentBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 to 7 are found by these ids. Slots 0 to 2, the root, the amount text and the pay
     * button, are filled by mapBindings without this table, giving 8 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdano.simulator.R.id.phonepe_simulator, 3);
        sViewsWithIds.put(com.valdano.simulator.R.id.merchant_logo, 4);
        sViewsWithIds.put(com.valdano.simulator.R.id.merchant_name, 5);
        sViewsWithIds.put(com.valdano.simulator.R.id.divider, 6);
        sViewsWithIds.put(com.valdano.simulator.R.id.lottieConfirmationAnim, 7);
    }
    // listeners
    public final ClickListener mCallback1;

    public OneClickPaymentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }
    private OneClickPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            );
        // these views are only type-checked, no field keeps them
        View divider = (View) bindings[6];
        LottieAnimationView confirmationAnim = (LottieAnimationView) bindings[7];
        AppCompatImageView merchantLogo = (AppCompatImageView) bindings[4];
        TextView merchantName = (TextView) bindings[5];
        Object simulatorView = bindings[3];
        // Slot 3 is null-checked before its tag is cleared, so binding goes on when mapBindings
        // left that slot empty.
        if (simulatorView != null) {
            ((View) simulatorView).setTag(null);
        }
        this.amountText.setTag(null);
        this.payButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // Only the listener bit is set at first. Since 0x4 is inside 0x5, the first pass
                // also writes the amount text, which is null until setArgs is called.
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
        // Returns true only for the args and callback ids; any other id is ignored and reported as
        // false.
        if (BR.args == variableId) {
            setArgs((OneClickPaymentArgs) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((ResultNavigator) variable);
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
    public final void setArgs(OneClickPaymentArgs Args) {
        this.mOneClickArgs = Args;
        synchronized(this) {
            // 0x1 is in the 0x5 mask, so new args rewrite the amount text on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.args);
        requestRebind();
    }
    @Override
    public final void setCallback(ResultNavigator Callback) {
        this.mPaymentCallback = Callback;
        synchronized(this) {
            // 0x2 is in no executeBindings mask; the callback is read only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a setter call during this pass
        // sets its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String argsAmount = null;
        OneClickPaymentArgs args = mOneClickArgs;

        if ((dirtyFlags & 0x5L) != 0) {
                if (args != null) {
                    // read args.getAmount()
                    argsAmount = args.getAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The amount string is passed with a fixed string literal as the third argument; null
            // args give a null amount.
            BindingAdapters.setFormattedText(this.amountText, argsAmount, "\u20b9", null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same listener object is attached only on a full pass; it reads mPaymentCallback
            // through handleCallback on each click.
            this.payButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleCallback(int callbackId) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ResultNavigator callback = mPaymentCallback;

        // callbackId is not checked because mCallback1 is the only listener. With no navigator
        // set, a click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.navigateToResult();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): args
        flag 1 (0x2L): callback
        flag 2 (0x4L): click listener
    flag mapping end*/
}
