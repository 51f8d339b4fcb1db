/*
 * Binds one home menu item. executeBindings copies the item's icon and text into the card and
 * installs a single click listener once. Setters mark dirty bits and request a rebind. The binding
 * pass reads and clears the bits under the lock, so a setter that races with it is caught on the
 * next pass. Clicks come back through handleCallback, which forwards the current item to the
 * current listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdano.simulator.BR;
import com.valdano.simulator.ui.home.adapter.HomeAdapterItem;

import homemenu.HomeItemClickListener;
import app.ui.generated.callback.ClickListener;

/**
 * Binding for a home list item that also acts as the card's click callback. Dirty bits: 0x1
 * listener, 0x2 item, 0x4 first pass.
 */
public final class HomeItemBindingImpl extends HomeItemBinding implements ClickListener.ClickCallback {

    /**
     * Starts with every bit set until the constructor narrows it to the first-pass bit.
     */
    private long dirtyFlags = -1L;
    public final CardView mboundView0;
    /**
     * Source id 1 is this binding's only clickable view, the root card.
     */
    public final ClickListener mCallback1;

    public HomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the root card, 1 the icon, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            // Only 0x4 is set, so the first pass runs both blocks of executeBindings: 0x4 & 0x6 is
            // nonzero, and so is 0x4 & 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((HomeItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((HomeAdapterItem) variable);
        }
        else {
            // Unknown ids are refused so the caller can tell that the variable does not belong to
            // this layout.
            return false;
        }
        return true;
    }

    @Override
    public final void setListener(HomeItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask tests 0x1: a click reads listener when it happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public final void setItem(HomeAdapterItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeAdapterItem item = this.item;
        int itemIcon = 0;
        String itemText = null;
        // Example: setItem alone leaves 0x2, and 0x2 & 0x6 = 2, so the icon and title refresh.
        // setListener alone leaves 0x1, which matches neither mask, so nothing is rebound.
        if ((flags & 0x6L) != 0) {
            if (item != null) {
                itemIcon = item.getIcon();
                itemText = item.getText();
            }
            // 0 clears the image while no item is set.
            this.icon.setImageResource(itemIcon);
            TextViewBindingAdapter.setText(this.title, itemText);
        }
        // Only the first pass or invalidateAll installs the listener. It never needs changing
        // afterwards because it always calls back into this binding.
        if ((flags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleCallback(int sourceId) {
        HomeItemClickListener listener = this.listener;
        if (listener != null) {
            // item is read at click time and is null if no item has been set. sourceId is ignored
            // because the card is the only source.
            listener.onItemClick(item);
        }
    }
}
