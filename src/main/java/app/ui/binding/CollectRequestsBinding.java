/*
 * Declares the views of a collect-requests layout (a close button, a ViewPager2 and a progress
 * indicator) as final fields that the constructor sets once. It also holds the view model slot.
 * Subclasses implement setViewModel, and getViewModel returns whatever was last stored, which is
 * null until then.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdano.simulator.ui.collect.collectRequests.CollectRequestViewModel;

public abstract class CollectRequestsBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final ViewPager2 collectRequestsPager;

    public final CircularProgressIndicator progressIndicator;
    public CollectRequestViewModel mViewModel;
    public CollectRequestsBinding(Object _bindingComponent, View _root, AppCompatImageButton closeButton,
                                          ViewPager2 collectRequestsPager, CircularProgressIndicator progressIndicator
    ) {
        // The 1 is the number of observable slots the subclass registers; it uses slot 0 for the
        // loading LiveData.
        super(_bindingComponent, _root, 1);
        this.closeButton = closeButton;
        this.collectRequestsPager = collectRequestsPager;
        this.progressIndicator = progressIndicator;
    }
    public abstract void setViewModel(CollectRequestViewModel viewModel);

    public CollectRequestViewModel getViewModel() {
        return mViewModel;
    }

}
