/*
 * Declares a data-binding layout class exposing four views and three bindable variables: args,
 * buttonEnabled and viewModel. The setters are abstract; the generated subclass stores each value
 * and schedules a rebind, while the getters read the stored fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdano.simulator.ui.collect.CollectReqInitArgs;
import com.valdano.simulator.ui.collect.paymentInstrumentDialogFragment.PaymentInstrumentDialogFragmentViewModel;

public abstract class PaymentInstrumentBinding extends ViewDataBinding {

    public final TextView amountView;
    public final AppCompatImageButton closeButton;
    public final MaterialButton payButton;
    public final RecyclerView upiRecyclerView;
    protected CollectReqInitArgs args;
    /**
     * Nullable Boolean; the subclass treats null as false when it enables the pay button.
     */
    public Boolean buttonEnabled;
    protected PaymentInstrumentDialogFragmentViewModel viewModel;

    public PaymentInstrumentBinding(Object bindingComponent, View view, TextView amountView, AppCompatImageButton closeButton, MaterialButton payButton, RecyclerView upiRecyclerView) {
        // One observable local field, which the subclass uses for the view model's busy LiveData.
        super(bindingComponent, view, 1);
        this.amountView = amountView;
        this.closeButton = closeButton;
        this.payButton = payButton;
        this.upiRecyclerView = upiRecyclerView;
    }

    public abstract void setArgs(CollectReqInitArgs argsVar);

    public abstract void setButtonEnabled(Boolean bool);

    public abstract void setViewModel(PaymentInstrumentDialogFragmentViewModel paymentInstrumentDialogFragmentViewModel);

    public CollectReqInitArgs getArgs() {
        return args;
    }

    public PaymentInstrumentDialogFragmentViewModel getViewModel() {
        return viewModel;
    }
}
