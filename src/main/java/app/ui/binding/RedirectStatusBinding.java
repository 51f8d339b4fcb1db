/*
 * Binds the inherited redirectTarget into the do-not-press-back text as "Redirecting you back to "
 * followed by the target. The other status views are only located and exposed through the
 * superclass. setRedirectTarget sets dirty bit 1, and invalidateAll sets bit 4; executeBindings
 * copies and clears the bits, then rewrites the text when either is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdano.simulator.BR;
import com.valdano.simulator.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RedirectStatusBinding extends StatusLayoutBinding {

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // Indices 2 to 11 are views with ids; index 1 is the do-not-press-back text and index 0 is the
    // root layout.
    VIEWS_WITH_IDS.put(R.id.loading_group, 2);
    VIEWS_WITH_IDS.put(R.id.success_group, 3);
    VIEWS_WITH_IDS.put(R.id.failure_group, 4);
    VIEWS_WITH_IDS.put(R.id.loading_anim, 5);
    VIEWS_WITH_IDS.put(R.id.loading_clock_hands, 6);
    VIEWS_WITH_IDS.put(R.id.heading_text, 7);
    VIEWS_WITH_IDS.put(R.id.heading_message, 8);
    VIEWS_WITH_IDS.put(R.id.success_anim, 9);
    VIEWS_WITH_IDS.put(R.id.failure_anim, 10);
    VIEWS_WITH_IDS.put(R.id.do_not_press_back_text, 11);
  }

  public long dirtyFlags;

  public RedirectStatusBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEWS_WITH_IDS));
  }

  private RedirectStatusBinding(DataBindingComponent component, View root, Object[] views) {
    // The superclass expects failure group, headingText, headingMessage, success group,
    // do-not-press-back text and loading group, in that order.
    super(component, root, (Group) views[4], (TextView) views[8], (TextView) views[7], (Group) views[2],
      (TextView) views[1], (Group) views[3]);
    this.dirtyFlags = -1L;
    ((LinearLayout) views[0]).setTag(null);
    this.doNotPressBackText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 4 falls inside mask 5, so the first pass writes the text even before any target is
      // set.
      this.dirtyFlags = 4;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    String target;
    String message;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    target = this.redirectTarget;
    long targetDirty = dirty & 5;
    long noChange = 0;
    if (targetDirty != noChange) {
      // A null target is concatenated as the text "null".
      message = "Redirecting you back to " + target;
    } else {
      message = null;
    }

    if (targetDirty != noChange) {
      TextViewBindingAdapter.setText(this.doNotPressBackText, message);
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
    if (BR.redirectTarget == variableId) {
      setRedirectTarget((String) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean pending;
      if (dirtyFlags != 0) {
        pending = true;
      } else {
        pending = false;
      }

      return pending;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public final void setRedirectTarget(String redirectTarget) {
    this.redirectTarget = redirectTarget;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    // Literal property id 9 identifies redirectTarget for property-change listeners.
    this.notifyPropertyChanged(9);
    this.requestRebind();
  }

  @Override
  public final void clearStatus() {

  }
}
