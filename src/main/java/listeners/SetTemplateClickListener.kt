/*
 * Dialog button handler that reads the merchant id saved by SharedPrefProviderImpl and starts
 * setTemplate on the list fragment's view model.
 */
package listeners

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.ui.templatelist.setTemplate
import com.valdano.simulator.data.network.template.Template
import com.valdano.simulator.ui.template.templateList.TemplateListFragment
import kotlinx.coroutines.launch

/**
 * The set-template dialog's Yes button: sets the template for the saved merchant id. The result
 * arrives through the view model's state. The click does not depend on code.
 */
class SetTemplateClickListener(
    private val fragment: TemplateListFragment,
    private val template: Template,
    code: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The literal matches SharedPrefProviderImpl.KEY_MERCHANT_ID. When no id was saved, the
        // default is used, and setTemplate is still called.
        val merchantId = fragment.sharedPrefProvider.getString("MERCHANT_ID", "").orEmpty()
        val viewModel = fragment.viewModel
        // viewModelScope keeps the call running after the dialog closes and cancels it when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.setTemplate(merchantId, template.key)
        }
    }
}
