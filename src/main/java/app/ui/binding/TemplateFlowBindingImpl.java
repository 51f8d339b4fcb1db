/*
 * Binds one current-template list item. It shows the selection's flow name and template name as
 * prefixed text, switches which label is visible depending on whether a template is set, and sends
 * clicks on the row to the template listener with the current selection. Setters mark 0x1 for the
 * selection or 0x2 for the listener and request a rebind, while 0x4 means bind everything.
 * executeBindings consumes the bits and updates only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.generated.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.currenttemplate.CurrentTemplateAdapterItem;
import app.ui.currenttemplate.TemplateClickListener;

import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.data.network.template.Template;
import com.valdano.simulator.data.network.template.TemplateFlow;

public final class TemplateFlowBindingImpl extends TemplateFlowBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // changeTemplate has no expression and is located only through slot 4.
    sViewsWithIds.put(R.id.changeTemplate, 4);
  }

  public final ConstraintLayout mboundView0;

  public final ClickListener mCallback5;

  public long mDirtyFlags = -1L;

  public TemplateFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots 0 to 3 hold the row layout, the flow name, the template name and the flow label. Slot
    // 4 holds changeTemplate.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TemplateFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapping used to find each bound view.
    this.flowLabel.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.flowNameText.setTag(null);
    this.templateNameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback5 = new ClickListener(this, 1);
    synchronized(this) {
        // Replaces the all-bits start value, so the first pass binds the selection and attaches
        // the row click listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is part of both masks tested in executeBindings, so every view is refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.templateListener == variableId) {
      setTemplateListener((TemplateClickListener) variable);
    }
    else if (BR.templateSelection == variableId) {
      setTemplateSelection((CurrentTemplateAdapterItem) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setTemplateListener(TemplateClickListener TemplateListener) {
    this.mTemplateListener = TemplateListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void setTemplateSelection(CurrentTemplateAdapterItem TemplateSelection) {
    this.mTemplateSelection = TemplateSelection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter that runs during this pass sets
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CurrentTemplateAdapterItem templateSelection = mTemplateSelection;
    int templateSelectionTemplateViewGONEViewVISIBLE = 0;
    String flowTextTemplateSelectionTemplateFlowFlowName = null;
    int templateSelectionTemplateViewVISIBLEViewGONE = 0;
    String templateTextTemplateSelectionTemplateName = null;

    // The mask 0x5 covers a selection change and the full rebind. A listener change alone (0x2)
    // updates no view, because handleCallback reads the listener when the click happens.
    if ((dirtyFlags & 0x5L) != 0) {
        TemplateFlow templateSelectionTemplateFlow = null;
        Template templateSelectionTemplate = null;
        // A null selection leaves both the flow and the template null, which hides the template
        // name and shows the flow label.
        if (templateSelection != null) {
          // read templateSelection.templateFlow
          templateSelectionTemplateFlow = templateSelection.templateFlow;
          // read templateSelection.template
          templateSelectionTemplate = templateSelection.template;
        }
        // read templateSelection.templateFlow.flowName
        String templateSelectionTemplateFlowFlowName = templateSelectionTemplateFlow != null ? templateSelectionTemplateFlow.getFlowName() : null;

        // read templateSelection.template != null
        boolean templateSelectionTemplateJavaLangObjectNull = (templateSelectionTemplate) != (null);

        if ((dirtyFlags & 0x5L) != 0) {
            if (templateSelectionTemplateJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (!templateSelectionTemplateJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        String templateSelectionTemplateName = null;
        if (templateSelectionTemplate != null) {
            // read templateSelection.template.name
            templateSelectionTemplateName = templateSelectionTemplate.getName();
        }
        // String concatenation turns a null flow name into the text "Flow: null". The template
        // name below behaves the same way.
        flowTextTemplateSelectionTemplateFlowFlowName = "Flow: " + templateSelectionTemplateFlowFlowName;
        // read templateSelection.template != null ? View.VISIBLE : View.GONE
        templateSelectionTemplateViewVISIBLEViewGONE = ((templateSelectionTemplateJavaLangObjectNull) ? (0x0) : (0x8));
        // read templateSelection.template != null ? View.GONE : View.VISIBLE
        templateSelectionTemplateViewGONEViewVISIBLE = ((templateSelectionTemplateJavaLangObjectNull) ? (0x8) : (0x0));
        templateTextTemplateSelectionTemplateName = "Template: " + templateSelectionTemplateName;
    }
    // Example: a selection with flow name X and no template gives flowNameText "Flow: X", and
    // templateNameText is GONE while holding "Template: null". flowLabel is VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      this.flowLabel.setVisibility(templateSelectionTemplateViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.flowNameText, flowTextTemplateSelectionTemplateFlowFlowName);
      TextViewBindingAdapter.setText(this.templateNameText, templateTextTemplateSelectionTemplateName);
      this.templateNameText.setVisibility(templateSelectionTemplateViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The whole row is the click target, and its listener is attached only on a full rebind.
      this.mboundView0.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void handleCallback(int sourceId) {
    // The selection is read when the click happens, so the listener gets whatever item is bound at
    // that moment, possibly null.
    CurrentTemplateAdapterItem templateSelection = mTemplateSelection;
    // templateListener != null
    boolean templateListenerJavaLangObjectNull = false;
    TemplateClickListener templateListener = mTemplateListener;

    templateListenerJavaLangObjectNull = (templateListener) != (null);
    // Without a listener the click is dropped.
    if (templateListenerJavaLangObjectNull) {
      templateListener.onTemplateClick(templateSelection);
    }
  }
}
