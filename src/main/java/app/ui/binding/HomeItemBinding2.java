package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c;

import com.valdano.simulator.R;
import com.valdano.simulator.ui.home.adapter.HomeAdapterItem;

import adapters.TextViewAdapters;
import home.HomeItemClickListener;
import listeners.ClickListener;

/**
 * Binding for a home list item that also acts as a ClickListener.Listener; here it declares only
 * flag fields.
 */
public final class HomeItemBinding2 extends HomeItemBinding implements ClickListener.Listener {

    private long dirtyFlags = -1L;
    public long dirtyFlagsPlaceholderUnused;
}
