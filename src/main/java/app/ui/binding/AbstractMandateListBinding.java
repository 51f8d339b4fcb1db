/*
 * Declares what the mandate list screen's binding exposes: the list view that the concrete binding
 * passes in, and a view-model slot that it fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdano.simulator.ui.mandate.fragment.mandateList.MandateListViewModel;

/**
 * Base for the mandate list screen: the list view and the screen's view model.
 */
public abstract class AbstractMandateListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public MandateListViewModel mViewModel;

  public AbstractMandateListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // The 0 means no observable fields: nothing in this binding is tracked for change
    // notifications.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(MandateListViewModel viewModel);

  public MandateListViewModel getViewModel() {
    return mViewModel;
  }
}
