/*
 * Abstract data-binding base for one home list item. It holds the icon and title views and the two
 * bound variables, the click listener and the item, and leaves their setters to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdano.simulator.ui.home.adapter.HomeAdapterItem;

import homemenu.HomeItemClickListener;

public abstract class HomeItemBinding extends ViewDataBinding {
    public static final int sIncludes;

    static {
        sIncludes = 0;
    }

    public final ImageView icon;
    public final TextView title;
    public HomeItemClickListener listener;
    public HomeAdapterItem item;

    public HomeItemBinding(Object obj, View view, ImageView icon, TextView title) {
        // The zero tells ViewDataBinding that there are no observable local fields to track for
        // this layout.
        super(obj, view, 0);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setListener(HomeItemClickListener listener);

    public abstract void setItem(HomeAdapterItem item);

}
