/*
 * Binds a main-menu layout that has no variables or expressions. mapBindings finds the root and
 * the RecyclerView, and the binding cycle only sets and clears one dirty bit. setVariable and
 * onFieldChange return false for every input, so nothing external can change what is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valdano.simulator.R;

public final class MainMenuBindingImpl extends MainMenuBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_main_menu is mapped by id to slot 1, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rv_main_menu, 1);
    }

    public long mDirtyFlags = -1L;

    public MainMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 the root ConstraintLayout and 1 the list.
        this(bindingComponent, root, MainMenuBindingImpl.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the first executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is all that marks the
            // binding as up to date.
            mDirtyFlags = 0;
        }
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
        return false;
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
        // No observables are ever registered, so no field change can require a rebind.
        return false;
    }

}
