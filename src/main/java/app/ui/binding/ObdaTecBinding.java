/*
 * Declares the views of a layout with a header text, an app icon, name and subtitle texts, an
 * action button and a RecyclerView. It also holds three variables: isSuccess, isExpanded and a
 * view model. Subclasses implement the three setters, which fill the m-prefixed fields, and
 * getViewModel returns the stored view model or null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.ui.obdaTec.fragment.obdaTec.ObdaTecViewModel;

public abstract class ObdaTecBinding extends ViewDataBinding {

    public final TextView headerText;

    public final AppCompatImageView appIcon;

    public final TextView appNameText;

    public final TextView subtitleText;

    public final MaterialButton actionButton;

    public final RecyclerView upiAppList;
    /**
     * The Booleans are boxed and may be null; the subclass unboxes null as false.
     */
    public Boolean mIsSuccess;
    public Boolean mIsExpanded;
    public ObdaTecViewModel mViewModel;
    public ObdaTecBinding(Object _bindingComponent, View _root, TextView headerText,
                                    AppCompatImageView appIcon, TextView appNameText, TextView subtitleText,
                                    MaterialButton actionButton, RecyclerView upiAppList) {
        // The 5 is the number of LiveData observer slots the subclass registers: loading plus four
        // tracker states.
        super(_bindingComponent, _root, 5);
        this.headerText = headerText;
        this.appIcon = appIcon;
        this.appNameText = appNameText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.upiAppList = upiAppList;
    }
    public abstract void setIsSuccess(Boolean isSuccess);

    public abstract void setIsExpanded(Boolean isExpanded);

    public abstract void setViewModel(ObdaTecViewModel viewModel);

    public ObdaTecViewModel getViewModel() {
        return mViewModel;
    }

}
