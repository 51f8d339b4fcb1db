/*
 * Declares a root layout, a template list and a template name text, plus two variables: a view
 * model and a Template. Subclasses implement both setters, and the getters return the stored
 * values, which are null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdano.simulator.data.network.template.Template;
import com.valdano.simulator.ui.template.templateList.TemplateListViewModel;

public abstract class TemplateListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final RecyclerView templateList;

    public final TextView templateName;
    public TemplateListViewModel mViewModel;
    public Template mTemplate;
    public TemplateListBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                         RecyclerView templateList, TextView templateName
    ) {
        // One observable slot, used by the subclass for the view model's state LiveData.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.templateList = templateList;
        this.templateName = templateName;
    }
    public abstract void setViewModel(TemplateListViewModel viewModel);

    public abstract void setTemplate(Template Template);

    public TemplateListViewModel getViewModel() {
        return mViewModel;
    }

    public Template getTemplate() {
        return mTemplate;
    }

}
