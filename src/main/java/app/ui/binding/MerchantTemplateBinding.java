/*
 * Binds a TemplateInfoViewModel to a merchant-template screen. It shows a progress bar and
 * disables input while the loading LiveData is true, and shows the content layout only when the
 * template list has items. Submit clicks go to TemplateCallback.onSubmit. LiveData changes arrive
 * through onFieldChange, which sets bit 1 or 2; the setters set bit 4 or 8. executeBindings copies
 * the bits, adds internal bits 32 to 1024 while deciding, and applies each view update only under
 * its own mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.ui.template.templateInfo.TemplateInfoViewModel;

import app.ui.generated.callback.ClickListener;
import com.valdano.simulator.ui.template.templateInfo.TemplateCallback;
import app.ui.currenttemplate.CurrentTemplateAdapterItem;

import java.util.List;

public final class MerchantTemplateBinding extends TemplateInfoBinding implements ClickListener.ClickCallback {

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // Indices 5 to 9 are views with ids; index 9 is the template list given to the superclass, and
    // indices 0 to 4 come from tagged views.
    VIEWS_WITH_IDS.put(R.id.merchantDetails, 5);
    VIEWS_WITH_IDS.put(R.id.currentMerchant, 6);
    VIEWS_WITH_IDS.put(R.id.merchantId, 7);
    VIEWS_WITH_IDS.put(R.id.currentTemplates, 8);
    VIEWS_WITH_IDS.put(R.id.templateList, 9);
  }

  // Dirty bits: 1 loading, 2 templates, 4 callback, 8 view model, 16 listeners
  public long dirtyFlags;
  public final ClickListener submitClickListener;

  public MerchantTemplateBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEWS_WITH_IDS));
  }

  private MerchantTemplateBinding(DataBindingComponent component, View root, Object[] views) {
    super(component, root, (LinearLayout) views[3], (ProgressBar) views[4],
      (TextInputEditText) views[1], (Button) views[2], (RecyclerView) views[9]);
    this.dirtyFlags = -1L;
    this.contentLayout.setTag(null);
    this.progressBar.setTag(null);
    ((LinearLayout) views[0]).setTag(null);
    this.merchantIdInput.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The click id 1 is ignored by handleCallback.
    this.submitClickListener = new ClickListener(this, 1);
    synchronized (this) {
      // Bit 16 falls inside masks 27, 25 and 26, so the first pass reads both LiveData values,
      // sets every view and attaches the click listener.
      this.dirtyFlags = 16;
    }
    this.requestRebind();
  }

  @Override
  public final void handleCallback(int id) {
    TemplateCallback callback = this.templateCallback;
    // With no callback set, clicks do nothing.
    if ((callback != null ? 1 : 0) != 0) {
      callback.onSubmit();
    }
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    TemplateInfoViewModel model = this.viewModel;
    // Starts as 8 (GONE), so the content stays hidden unless the checks below allow it.
    int contentVisibility = 8;
    int showContent = 1;
    List list = null;
    int progressVisibility;
    boolean inputEnabled;
    boolean hasTemplates;
    // Mask 27 combines loading (1), templates (2), view model (8) and invalidate (16); a
    // callback-only change (4) skips all reads.
    if ((dirty & 27) != 0) {
      // Mask 25: the loading value must be re-read when it changes, when the view model is
      // replaced, or on full invalidation.
      long loadingDirty = dirty & 25;
      if (loadingDirty != 0) {
        androidx.lifecycle.LiveData loadingData;
        if (model != null) {
          loadingData = model.getLoading();
        } else {
          loadingData = null;
        }

        // Registering slot 0 routes later loading changes to onFieldChange, which sets bit 1.
        this.updateLiveDataRegistration(0, loadingData);
        // A missing LiveData or a null value unboxes to false, which means not loading.
        boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        if (loadingDirty != 0) {
          dirty |= loading ? 256 : 128;
        }
        // While loading, the progress bar is VISIBLE (0) and the input and button are disabled;
        // otherwise the bar is GONE.
        progressVisibility = loading ? 0 : 8;
        inputEnabled = ViewDataBinding.safeUnbox(!loading);
      } else {
        // These defaults are never applied, because views are updated only under mask 25, which
        // this branch has excluded.
        progressVisibility = 0;
        inputEnabled = false;
      }

      // Mask 26: templates (2), view model (8) or invalidate (16).
      long templatesDirty = dirty & 26;
      if (templatesDirty != 0) {
        androidx.lifecycle.MutableLiveData<List<CurrentTemplateAdapterItem>> templatesData;
        if (model != null) {
          templatesData = model.getTemplateItems();
        } else {
          templatesData = null;
        }

        this.updateLiveDataRegistration(1, templatesData);
        if (templatesData != null) {
          list = templatesData.getValue();
        }

        // A null list counts as having templates here, but the null check below still hides the
        // content. Trace: non-empty list gives bit 1024 and visibility 0; empty list gives 512 and
        // stays GONE; null list gives 1024, but list is null, so it stays GONE.
        hasTemplates = !(list != null ? list.isEmpty() : false);
        if (templatesDirty != 0) {
          if (hasTemplates) {
            dirty |= 1024;
          } else {
            dirty |= 512;
          }
        }
      } else {
        hasTemplates = false;
      }
    } else {
      hasTemplates = false;
      progressVisibility = 0;
      inputEnabled = false;
    }

    if ((dirty & 1024) == 0 || list == null) {
      showContent = 0;
    }
    long contentDirty = dirty & 26;
    if (contentDirty != 0) {
      if (!hasTemplates) {
        showContent = 0;
      }
      if (contentDirty != 0) {
        dirty |= showContent != 0 ? 64 : 32;
      }
      if (showContent != 0) {
        contentVisibility = 0;
      }
    } else {
      contentVisibility = 0;
    }

    if ((dirty & 26) != 0) {
      this.contentLayout.setVisibility(contentVisibility);
    }

    if ((dirty & 25) != 0) {
      this.progressBar.setVisibility(progressVisibility);
      this.merchantIdInput.setEnabled(inputEnabled);
      this.submitButton.setEnabled(inputEnabled);
    }

    if ((dirty & 16) != 0) {
      // The listener is attached only on full invalidation, since it never changes.
      this.submitButton.setOnClickListener(this.submitClickListener);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.templateCallback == variableId) {
      setTemplateCallback((TemplateCallback) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((TemplateInfoViewModel) variable);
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
    boolean changed;
    // Slot 0 is the loading LiveData and sets bit 1; slot 1 is the template list and goes through
    // onStatusChanged for bit 2. Other slots, or nonzero field ids, report no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        changed = false;
      } else {
        changed = this.onStatusChanged(fieldId);
      }
    } else {
      changed = false;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1;
          changed = true;
        }
      }
    }

    return changed;
  }

  @Override
  public final void setTemplateCallback(TemplateCallback templateCallback) {
    this.templateCallback = templateCallback;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    // Property ids: 15 for the callback, 19 for the view model.
    this.notifyPropertyChanged(15);
    this.requestRebind();
  }

  @Override
  public final void setViewModel(TemplateInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    // Uses the generated id, while the callback setter above passes a literal.
    this.notifyPropertyChanged(BR.viewModel);
    this.requestRebind();
  }

  /**
   * Marks the template list dirty (bit 2) only for field id 0, and reports true so that a rebind
   * follows.
   */
  public final boolean onStatusChanged(int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
    }
    return true;
  }
}
