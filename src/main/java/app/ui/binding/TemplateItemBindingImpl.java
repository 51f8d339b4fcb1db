package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.generated.callback.ClickListener;
import com.valdano.simulator.BR;
import com.valdano.simulator.data.network.template.Template;
import adapters.TemplateCallback;

/**
 * Binds one template row. Name and description come from mTemplate, and a click on the row root
 * hands mTemplate to mHandler.
 */
public final class TemplateItemBindingImpl extends TemplateItemBinding implements ClickListener.ClickCallback {

    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final ClickListener mCallback1;

    /**
     * The 3 covers the bindings slots the constructor reads: root at 0, nameText at 1,
     * descriptionText at 2.
     */
    public TemplateItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }
    private TemplateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(com.valdano.simulator.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // Only the click-listener bit starts set. Since 0x4 & 0x5 is nonzero, the first executeBindings
                // also runs the text step, with null name and description while mTemplate is null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.template == variableId) {
            setTemplate((Template) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((TemplateCallback) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Reports pending work while any dirty bit is still set; executeBindings clears all bits at once.
     */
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
    public final void setTemplate(Template Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.template);
        requestRebind();
    }
    @Override
    public final void setHandler(TemplateCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit is in no executeBindings mask. handleCallback reads mHandler at click time, so a
            // new handler needs no rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String templateName = null;
        Template template = mTemplate;
        java.lang.String templateDescription = null;

        // 0x5 is the template bit plus the first-pass bit, so text is bound on the first pass and
        // after every setTemplate.
        if ((dirtyFlags & 0x5L) != 0) {
                if (template != null) {
                    // read template.getDescription()
                    templateDescription = template.getDescription();
                    // read template.getName()
                    templateName = template.getName();
                }
        }
        // The listener is attached once. It still sees later handler and template changes because
        // handleCallback reads both fields when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, templateDescription);
            TextViewBindingAdapter.setText(this.nameText, templateName);
        }
    }
    // callback impls
    @Override
    public final void handleCallback(int callbackId) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        TemplateCallback handler = mHandler;
        // template
        Template template = mTemplate;

        // A click before setHandler is dropped, but a null template is still passed on to the
        // handler.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onTemplateClick(template);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): handler
        flag 2 (0x4L): click listener
    flag mapping end*/
}
