/*
 * Binds the inherited backgroundColor and subtitle values to the root layout's background and the
 * message text. Each setter sets a dirty bit (1 for colour, 2 for subtitle) and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then updates only the views whose
 * bits are set, and invalidateAll sets bit 4 to update both.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ConfirmationAnimBinding extends LottieStatusBinding  {

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // Places the animation view at index 2 in the array built by mapBindings; indices 0 and 1 hold
    // the root layout and the message view.
    VIEWS_WITH_IDS.put(R.id.lottieConfirmationAnim, 2);
  }

  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  public ConfirmationAnimBinding(DataBindingComponent component, View root) {
    // Three view slots: root layout, message text and animation.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEWS_WITH_IDS));
  }

  private ConfirmationAnimBinding(DataBindingComponent component, View root, Object[] views) {
    super(component, root, (TextView) views[1], (LottieAnimationView) views[2]);
    this.dirtyFlags = -1L;
    this.messageView.setTag(null);
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 4 falls inside both masks used by executeBindings (6 and 5), so the first pass sets
      // the text and the background.
      this.dirtyFlags = 4;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    // The bits are copied and cleared together, so a setter that runs during binding marks a new
    // pass instead of being lost.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    Integer color = this.backgroundColor;
    String text = this.subtitle;

    // Mask 6 covers a subtitle change or a full invalidation, and mask 5 covers a colour change or
    // a full invalidation.
    long subtitleDirty = dirty & 6;
    if (subtitleDirty != 0) {
      TextViewBindingAdapter.setText(this.messageView, text);
    }
    if ((dirty & 5) != 0) {
      ColorDrawable drawable = new ColorDrawable(color.intValue());
      this.rootLayout.setBackground(drawable);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.backgroundColor == variableId) {
      setBackgroundColor((Integer) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else {
      // Unknown variable ids are reported as not handled.
      return false;
    }
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean pending;
      if (this.dirtyFlags != 0) {
        pending = true;
      } else {
        pending = false;
      }

      return pending;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public final void setBackgroundColor(Integer backgroundColor) {
    this.backgroundColor = backgroundColor;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    // Literal property ids: 1 for the colour here and 18 for the subtitle below.
    this.notifyPropertyChanged(1);
    this.requestRebind();
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    this.notifyPropertyChanged(18);
    this.requestRebind();
  }
}
