/*
 * Fills an amount row from an AmountInfo. setAmountInfo stores the item, marks it dirty and
 * requests a rebind; the next executeBindings then copies the bank name into the title, the amount
 * as text into the value view and the bank logo into the icon. A long of dirty bits, guarded by
 * synchronizing on the binding, records what changed between calls. Bit 0x1 marks a new item and
 * bit 0x2 marks the first or a forced full pass, and either one redoes all three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.adapter.BindingAdapters;
import obdatec.adapter.AmountInfo;
import com.valdano.simulator.BR;

public final class AmountItemBindingImpl extends AmountItemBinding {

    public AmountItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects four views: slot 0 is the root layout, slot 1 the icon, slot 2 the
        // title and slot 3 the value, and the casts below follow that order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }
    private AmountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        synchronized(this) {
                // Java runs the all-ones field initializer before this body, and this assignment
                // replaces it with only the first-pass bit, so the first executeBindings runs even
                // with no item set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.amountInfo == variableId) {
            setAmountInfo((AmountInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setAmountInfo(AmountInfo AmountInfo) {
        this.mAmountInfo = AmountInfo;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees it; that pass
            // clears it again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amountInfo);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setAmountInfo that arrives during
        // the pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountInfoTitle = null;
        java.lang.String amountInfoIcon = null;
        AmountInfo amountInfo = mAmountInfo;
        java.lang.String amountInfoAmountFloatToString = null;
        float amountInfoAmount = 0f;

        // Mask 0x3 covers both bits. Example: on the first pass with no item, the amount stays 0f,
        // so the value view receives "0.0" while the title and the icon source are null; an amount
        // of 12.5f would give "12.5".
        if ((dirtyFlags & 0x3L) != 0) {
                if (amountInfo != null) {
                    // read amountInfo.title
                    amountInfoTitle = amountInfo.getBankName();
                    // read amountInfo.icon
                    amountInfoIcon = amountInfo.getBankLogo();
                    // read amountInfo.amount
                    amountInfoAmount = amountInfo.amount;
                }

                // read String.valueOf(amountInfo.amount)
                amountInfoAmountFloatToString = java.lang.String.valueOf(amountInfoAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, amountInfoTitle);
            BindingAdapters.setFormattedText(this.valueText, amountInfoAmountFloatToString, null, null);
            AppCompatImageView view = this.iconView;
            // The fallback drawable is looked up on every pass and handed to loadImage together
            // with the logo string, which is null when no item is set.
            BindingAdapters.loadImage(view, amountInfoIcon, AppCompatResources.getDrawable(view.getContext(), com.valdano.simulator.R.drawable.ic_baseline_assured_workload_24));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountInfo
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
