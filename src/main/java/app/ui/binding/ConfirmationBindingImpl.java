/*
 * Binds a confirmation layout that has no variables. The constructor locates the root and four
 * views, stores them in the base fields and schedules one pass, and each binding pass only clears
 * the dirty flags. setVariable rejects every id, so nothing a caller passes changes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ConfirmationBindingImpl extends ConfirmationBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root and is
     * left out of this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdano.simulator.R.id.lottieConfirmationAnim, 1);
        sViewsWithIds.put(com.valdano.simulator.R.id.confirmationText, 2);
        sViewsWithIds.put(com.valdano.simulator.R.id.secondaryText, 3);
        sViewsWithIds.put(com.valdano.simulator.R.id.doNotCloseAppText, 4);
    }

    public ConfirmationBindingImpl(DataBindingComponent component, View root) {
        // The 5 is the slot count: the root plus the four ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }
    private ConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the argument order: slot 2 is the confirmation text, slot 4 the
        // do-not-close text, slot 1 the animation and slot 3 the secondary text.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        synchronized(this) {
                // The single first-pass bit makes hasPendingBindings report pending work until the first executeBindings.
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
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is recognized, so this returns false for every id.
        return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags; hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial binding
    flag mapping end*/
}
