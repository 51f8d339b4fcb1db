/*
 * Shows the current template and a loading indicator. A non-null template makes rootLayout (slot
 * 1, not the outer root) VISIBLE and sets templateName to "Template: " plus its name; a null
 * template makes rootLayout GONE. The ProgressBar is VISIBLE only when the state LiveData holds a
 * Resource whose status is LOADING. Bits are 0x1 state changed, 0x2 template set, 0x4 view model
 * set and 0x8 full refresh, and each view group is written only when its mask meets the snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdano.simulator.BR;
import com.valdano.simulator.R;
import com.valdano.simulator.data.network.template.Template;
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel;

import com.valdano.simulator.app.util.Resource;
import com.valdano.simulator.app.util.ResourceState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TemplateListBindingImpl extends TemplateListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views with ids but no expressions are mapped by id to slots 4, 5 and 6; slot 6
        // becomes templateList.
        sViewsWithIds.put(R.id.titleCurrentTemplate, 4);
        sViewsWithIds.put(R.id.selectTemplate, 5);
        sViewsWithIds.put(R.id.templateList, 6);
    }
    public final ProgressBar mboundView3;
    public long mDirtyFlags = -1L;

    public TemplateListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 outer root, 1 rootLayout, 2 templateName, 3 progress bar, then the three
        // id-mapped views.
        this(bindingComponent, root, TemplateListBindingImpl.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TemplateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
        );
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (ProgressBar) bindings[3];
        mboundView3.setTag(null);
        templateName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 is in both 0xa and 0xd, so the first pass writes the template views and the
            // progress bar.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int templateNameRootLayoutVISIBLEViewGONE = 0;
        boolean viewModelStateDDataStatus1 = false;
        androidx.lifecycle.LiveData<Resource<java.lang.Object>> viewModelState = null;
        int viewModelStateDDataStatus3ViewVISIBLEViewGONE = 0;
        java.lang.String templateNameJavaLangStringTemplateName1 = null;
        Template template = mTemplate;
        TemplateListViewModel viewModel = mViewModel;
        java.lang.String currentTemplateName = null;
        Resource<java.lang.Object> viewModelStateD = null;
        ResourceState viewModelStateDDataStatus = null;

        // 0xa means template set (0x2) or a full refresh; state changes (0x1) never touch the
        // template views.
        if ((dirtyFlags & 0xaL) != 0) {

                boolean templateJavaLangObjectNull = template != null;
                if ((dirtyFlags & 0xaL) != 0) {
                    if(templateJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The name is read only from a non-null template; otherwise currentTemplateName
                // stays null.
                if (template != null) {
                    // read template.name
                    currentTemplateName = template.getName();
                }
                // read template != null ? View.VISIBLE : View.GONE
                templateNameRootLayoutVISIBLEViewGONE = templateJavaLangObjectNull ? View.VISIBLE : View.GONE;
                // read "Template: " + template.name
                templateNameJavaLangStringTemplateName1 = "Template: " + currentTemplateName;
        }
        // 0xd means state changed (0x1), view model set (0x4) or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Observer slot 0 follows viewModel.state; null is registered when there is no
                // view model.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateD = viewModelState.getValue();
                }


                // With no view model, LiveData or value, status stays null. The progress bar then
                // counts as not LOADING and is hidden.
                if (viewModelStateD != null) {

                        // read viewModel.state.getValue().status
                        viewModelStateDDataStatus = viewModelStateD.status;
                }

                // read (viewModel.state.getValue().status) == (LOADING)
                viewModelStateDDataStatus1 = (viewModelStateDDataStatus) == (ResourceState.LOADING);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStateDDataStatus1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (viewModel.state.getValue().status == LOADING) ? View.VISIBLE : View.GONE
                    viewModelStateDDataStatus3ViewVISIBLEViewGONE = ((viewModelStateDDataStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null template, concatenation produces "Template: null", which is still
            // written to templateName while rootLayout is set GONE.
            this.rootLayout.setVisibility(templateNameRootLayoutVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.templateName, templateNameJavaLangStringTemplateName1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, status LOADING gives VISIBLE; any other status, or null, gives GONE.
            this.mboundView3.setVisibility(viewModelStateDDataStatus3ViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // All pending bits collapse into 0x8, which both masks include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Handles the template and viewModel ids; any other id returns false.
        if (BR.template == variableId) {
            setTemplate((Template) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TemplateListViewModel) variable);
        }
        else {
            return false;
        }
        return true;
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
        // Only slot 0 (state) is registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(int fieldId) {
        // Only fieldId 0 sets 0x1; returning true makes the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setTemplate(Template Template) {
        // Bit 0x2 lies only in 0xa, so setting a template recomputes the template views but not
        // the progress bar.
        this.mTemplate = Template;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(TemplateListViewModel ViewModel) {
        // Bit 0x4 lies only in 0xd, so a new view model re-registers state and recomputes the
        // progress bar but not the template views.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
